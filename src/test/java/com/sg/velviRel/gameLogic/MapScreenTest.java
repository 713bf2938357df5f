/*
 * Drives the map screen on a launched phone through taps and the back key. It covers the top bar's
 * lives, countdown and money; the pause fan's sound, help and quit items; the star panel and its
 * reward; and the RankingUp panel's count-up and places. start() empties Util's closer stack and
 * launches the game. It then gives the first 12 ranks 3 stars each and runs 6 s of frames. Finally
 * it keeps the sprite and ui layers, the star group (the first sprite child) and that group's
 * particle. Shown numbers are read from GNumSprite's private text field.
 */
package com.sg.velviRel.gameLogic;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.velviRel.core.exSprite.GNumSprite;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.net.RankingUp;
import com.sg.velviRel.gameLogic.ui.HelpGroup;
import com.sg.velviRel.gameLogic.ui.MapUI;
import com.sg.velviRel.gameLogic.ui.MidMenu;
import com.sg.velviRel.gameLogic.ui.StarGroup;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
	private Group sprite, ui, stars;
	private Actor particle;
	private boolean closed;

	@Before
	public void start() {
		while (Util.getExit() != null) {
		}
		Phone.launch();
		// 12 ranks at 3 stars make 36 stars, the figure later shown as 36/51 and counted up to by
		// RankingUp.
		Arrays.fill(Global.rankStars, 0, 12, 3);
		Phone.frames(6);
		sprite = GStage.getLayer(GLayer.sprite);
		ui = GStage.getLayer(GLayer.ui);
		stars = (Group) sprite.getChildren().first();
		particle = stars.getChildren().first();
	}

	/**
	 * Reads the private text by reflection, since the sprite only draws it.
	 */
	private static String text(Actor number) throws Exception {
		Field text = GNumSprite.class.getDeclaredField("text");
		text.setAccessible(true);
		return (String) text.get(number);
	}

	private Runnable close() {
		return new Runnable() {
			public void run() {
				closed = true;
			}
		};
	}

	@Test
	public void topBarTakesTapsAndShowsLivesTimeToTheNextLifeAndMoney() throws Exception {
		Group bar = (Group) sprite.getChildren().peek();
		assertTrue(bar instanceof MapUI);
		// Each of these stage points must hit an actor inside the bar.
		for (int[] at : new int[][] { { 70, 74 }, { 420, 110 }, { 435, 38 }, { 65, 410 } }) {
			assertTrue(GStage.getStage().hit(at[0], at[1], true).isDescendantOf(bar));
		}
		Group life = (Group) bar.getChildren().first();
		assertEquals("20", text(life.getChildren().peek()));
		assertEquals("00:00", text(life.getChildren().get(3)));
		Global.life = 7;
		Global.money = 987;
		// Worked: 270001 ms into a 300000 ms period leaves 29999 ms, which shows as 00:29 after
		// one frame.
		Global.timeStart = Global.getTime() - 270001;
		Phone.frames(Phone.FRAME);
		assertEquals("7", text(life.getChildren().peek()));
		assertEquals("00:29", text(life.getChildren().get(3)));
		assertEquals("987", text(((Group) bar.getChildren().get(1)).getChildren().peek()));
		// 30 s more passes the period, so one life comes back (7 to 8) and the countdown restarts
		// at 04:59.
		Global.timeStart -= 30000;
		Phone.frames(Phone.FRAME);
		assertEquals("8", text(life.getChildren().peek()));
		assertEquals("04:59", text(life.getChildren().get(3)));
	}

	@Test
	public void pauseFanSwitchesSoundOpensHelpClosesByBackKeyAndQuits() {
		Phone.tap(435, 38);
		Phone.frames(1);
		// This fan item switches sound off; readSave shows the change was saved.
		Phone.tap(300, 30);
		Global.readSave();
		assertFalse(Global.isSoundOpen);
		Phone.tap(372, 137);
		assertTrue(ui.getChildren().peek() instanceof HelpGroup);
		// The first back closes help. The second finds no closer, so isExit turns true, and a
		// later tap does not undo it.
		Phone.back();
		assertEquals(0, ui.getChildren().size);
		assertFalse(Util.isExit());
		Phone.back();
		assertTrue(Util.isExit());
		Phone.tap(240, 600);
		assertTrue(Util.isExit());
		Phone.frames(1);
		Phone.tap(435, 38);
		Phone.frames(1);
		// The quit item ends the process, which Phone records as exited.
		Phone.tap(435, 155);
		assertTrue(Phone.exited);
		MidMenu.show();
		assertEquals(1, ui.getChildren().size);
	}

	@Test
	public void starButtonCollectsTheRewardAndOkRecounts() throws Exception {
		// The particle shows while a star reward waits to be collected.
		assertTrue(particle.isVisible());
		Phone.tap(65, 310);
		assertTrue(ui.getChildren().peek() instanceof StarGroup);
		assertEquals(1, Global.isStarHave[0]);
		Phone.tap(240, 492);
		assertEquals(0, ui.getChildren().size);
		assertFalse(particle.isVisible());
		assertEquals("36/51", text(((Group) stars.getChildren().get(1)).getChildren().peek()));
	}

	@Test
	public void backKeyClosesTheStarPanel() {
		Phone.tap(65, 310);
		Phone.back();
		assertEquals(0, ui.getChildren().size);
		assertFalse(particle.isVisible());
		assertTrue(Util.isExit());
	}

	@Test
	public void starCountStopsAtTheFirstUncollectedOrUnreachedThreshold() {
		// Each setVisible(true) on the star group recounts. With all rewards collected the
		// particle hides, and with the first uncollected it shows. With every rank at 3 stars, a
		// later reward is reached and the particle shows again.
		Arrays.fill(Global.isStarHave, 1);
		stars.setVisible(true);
		assertFalse(particle.isVisible());
		Global.isStarHave[0] = 0;
		stars.setVisible(true);
		assertTrue(particle.isVisible());
		Arrays.fill(Global.rankStars, 3);
		Global.isStarHave[0] = 1;
		stars.setVisible(true);
		assertTrue(particle.isVisible());
	}

	@Test
	public void rankingPanelCountsUpThenItsButtonHidesIt() throws Exception {
		// stars() is taken with rank 11 at 0, then rank 11 is raised to 3, so the panel starts at
		// 33 and counts up to 36 within three seconds.
		Global.rankStars[11] = 0;
		RankingUp.stars();
		Global.rankStars[11] = 3;
		RankingUp up = RankingUp.show(close(), 0);
		GStage.addToLayer(GLayer.top, up);
		Actor count = ((Group) up.getChildren().get(1)).getChildren().get(3);
		assertEquals("33", text(count));
		Phone.frames(3);
		assertEquals("36", text(count));
		// The button runs the given close, removes the panel and leaves no closer.
		Phone.tap(247, 697);
		assertTrue(closed);
		assertNull(up.getParent());
		assertTrue(Util.isExit());
	}

	@Test
	public void placesFollowTheStarsGained() throws Exception {
		// Rank 0 goes from 0 to 3 stars between stars() and show, and that gain decides the two
		// place figures checked below.
		Arrays.fill(Global.rankStars, 3);
		Global.rankStars[0] = 0;
		RankingUp.stars();
		Global.rankStars[0] = 3;
		Group places = (Group) RankingUp.show(close(), 1).getChildren().get(3);
		assertEquals("3520", text(((Group) places.getChildren().get(1)).getChildren().first()));
		assertEquals("480", text(places.getChildren().get(2)));
	}
}
