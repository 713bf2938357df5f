/*
 * Follows the game's screens on a launched phone: logo, then loading, then RankChoose. It also
 * checks IconGuideScreen's guide for each rank, Load's timed switch and TestScene's guide circle.
 * Checks read the top layer's children and Phone.game().getScreen().
 */
package com.sg.velviRel.gameLogic;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.velviRel.core.exSprite.particle.GParticleSprite;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GStage;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private Group top;

	@Before
	public void start() {
		Phone.launch();
		top = GStage.getLayer(GLayer.top);
	}

	@Test
	public void startGoesFromLogoThroughLoadingToTheMap() {
		assertTrue(Phone.game().getScreen() instanceof LogoScreen);
		Phone.frames(3);
		// the logo has made way for its two effects
		Group logo = (Group) top.getChildren().first();
		assertTrue(logo.getChildren().first() instanceof GParticleSprite);
		assertEquals(2, logo.getChildren().size);
		// Loading takes over at 4 s and shows the map once its textures are in
		Phone.frames(2);
		// Five seconds in all have run since launch.
		assertTrue(Phone.game().getScreen() instanceof RankChoose);
	}

	@Test
	public void iconScriptShowsTheGuideOfItsRankAndTheEffectLoops() {
		IconGuideScreen screen = new IconGuideScreen();
		Phone.game().setScreen(screen);
		Phone.frames(3);
		// one run of the effect lasts 1.4 s: it loops instead of leaving
		assertTrue(top.getChildren().peek() instanceof GParticleSprite);
		Global.myRank = 3;
		// Rank 3 gets a guide beside the effect. Rank 4 gets none, so iconScript is null and the
		// layer stays at two children.
		screen.initIconScript();
		assertNotNull(screen.iconScript);
		assertEquals(2, top.getChildren().size);
		Global.myRank = 4;
		screen.initIconScript();
		assertNull(screen.iconScript);
		assertEquals(2, top.getChildren().size);
	}

	@Test
	public void loadFillsItsBarForTwoSecondsThenShowsLoading() {
		Phone.game().setScreen(new Load());
		// 1.5 s is short of the two seconds, so Load stays; 0.7 s more passes them.
		Phone.frames(1.5f);
		assertTrue(Phone.game().getScreen() instanceof Load);
		Phone.frames(0.7f);
		assertFalse(Phone.game().getScreen() instanceof Load);
	}

	@Test
	public void testSceneShowsTheGuideCircle() {
		Phone.game().setScreen(new TestScene());
		assertEquals(1, top.getChildren().size);
		// Tapping the circle's spot removes it from the top layer.
		Phone.tap(240, 424);
		assertEquals(0, top.getChildren().size);
	}
}
