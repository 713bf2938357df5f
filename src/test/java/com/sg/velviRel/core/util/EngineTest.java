/*
 * Robolectric tests of the engine under a launched Phone. They cover screen lifecycle and input
 * routing, muting on pause, timed transitions, loadToScreen with its load screen, paused layers,
 * GNumSprite layout, and script events gated by CustomVar's variables. Logged writes every call it
 * gets into one shared log, so a test checks the order of lifecycle and input calls as a single
 * string.
 */
package com.sg.velviRel.core.util;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.velviRel.core.exSprite.GNumSprite;
import com.sg.velviRel.core.script.GEvent;
import com.sg.velviRel.core.script.GParser;
import com.sg.velviRel.core.script.GScript;
import com.sg.velviRel.core.transitions.GTransition;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.define.CustomVar;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	private final StringBuilder log = new StringBuilder();
	/**
	 * The last touch-down point Logged saw.
	 */
	private int touchX, touchY;

	/** A screen that logs what reaches it. */
	class Logged extends GScreen {
		public void loadAssets() {
			log.append("load ");
			// Queues an asset so loadToScreen has real loading to do and a test can see it finish.
			GAssetsManager.loadParticleEffect("tv/xiufushanguang.p");
		}

		public void init() {
			log.append("init ");
		}

		public void dispose() {
			log.append("dispose ");
		}

		public boolean gTouchDown(int x, int y, int pointer, int button) {
			log.append("down ");
			touchX = x;
			touchY = y;
			return true;
		}

		public boolean gTap(float x, float y, int count, int button) {
			log.append("tap ");
			return true;
		}

		public boolean gKeyDown(int keycode) {
			log.append("key " + keycode + " ");
			return true;
		}
	}

	@Before
	public void start() {
		Phone.launch();
	}

	@Test
	public void screenGetsInputAndMutesWhilePaused() {
		Logged screen = new Logged();
		Phone.game().setScreen(screen);
		// Without a transition, setScreen loads and then inits on the spot.
		assertEquals("load init ", log.toString());
		log.setLength(0);
		Phone.tap(100, 200);
		Phone.back();
		// A tap arrives as touch-down then tap, and the back key as a key-down with Keys.BACK.
		assertEquals("down tap key " + Keys.BACK + " ", log.toString());
		// stage coordinates, cut to int
		assertEquals(100, touchX, 1);
		assertEquals(200, touchY, 1);
		Phone.game().pause();
		// Pausing zeros both volumes; resuming brings their sum back to 2.
		assertEquals(0, GSound.soundVolume + GSound.musicVolume, 0);
		Phone.game().resume();
		assertEquals(2, GSound.soundVolume + GSound.musicVolume, 0);
		GStage.addToLayer(GLayer.ui, new Actor());
		log.setLength(0);
		Phone.game().setScreen(new Logged());
		// the old screen is disposed and its actors and listeners go
		assertEquals("dispose load init ", log.toString());
		assertEquals(0, GStage.getLayer(GLayer.ui).getChildren().size);
	}

	@Test
	public void transitionFadesTheNewScreenInThenEnds() {
		// With a one-second transition the root alpha starts at 0 and is about half after 0.5 s.
		// After 1.1 s in all it is 1 and the transition has ended.
		Phone.game().setScreen(new Logged(), new GTransition(1));
		assertFalse(Phone.game().isTransitionEnd());
		assertEquals(0, GStage.getStage().getRoot().getColor().a, 0);
		Phone.frames(0.5f);
		assertEquals(0.5f, GStage.getStage().getRoot().getColor().a, 0.05f);
		Phone.frames(0.6f);
		assertTrue(Phone.game().isTransitionEnd());
		assertEquals(1, GStage.getStage().getRoot().getColor().a, 0);
	}

	@Test
	public void loadToScreenLoadsWhileTheLoadScreenShowsThenSwitches() {
		// -1 shows that setProgress was never called.
		final float[] progress = { -1 };
		Logged next = new Logged();
		Phone.game().loadToScreen(next, new GTransition(1), new LoadScreen.LoadingActor() {
			public void setProgress(float p) {
				progress[0] = p;
			}
		});
		// The load screen shows at once and the next screen's assets are only queued; its init
		// waits.
		assertTrue(Phone.game().getScreen() instanceof LoadScreen);
		assertEquals("load ", log.toString());
		Phone.frames(0.5f);
		// After 0.5 s of frames loading is done, progress is 1 and the screen has switched, while
		// its transition still runs.
		assertSame(next, Phone.game().getScreen());
		assertEquals(1, progress[0], 0);
		assertTrue(GAssetsManager.isLoaded("particle/tv/xiufushanguang.p"));
		// loaded once, not again on show
		assertEquals("load init ", log.toString());
		assertFalse(Phone.game().isTransitionEnd());
	}

	@Test
	public void pausedLayerStillDrawsButRunsNoActions() {
		final int[] draws = { 0 };
		Actor actor = new Actor() {
			public void draw(Batch batch, float parentAlpha) {
				draws[0]++;
			}
		};
		actor.addAction(Actions.moveBy(100, 0, 0.2f));
		GStage.addToLayer(GLayer.sprite, actor);
		// A paused layer still draws but does not act, so the move stays at x 0 over many draws.
		// Unpaused, it runs its 0.2 s to x 100.
		GStage.getLayer(GLayer.sprite).setPause(true);
		Phone.frames(0.5f);
		assertEquals(0, actor.getX(), 0);
		assertTrue(draws[0] > 10);
		GStage.getLayer(GLayer.sprite).setPause(false);
		Phone.frames(0.5f);
		assertEquals(100, actor.getX(), 0.01f);
	}

	@Test
	public void numSpriteDrawsItsCellsAboutTheAnchor() {
		// 11 cells of 10x20: "0".."9" and "/"
		TextureRegion strip = new TextureRegion(new Texture(new Pixmap(110, 20, Pixmap.Format.RGBA8888)));
		// Flipped so the recorded output can show each drawn cell keeps the flip, marked "f".
		strip.flip(false, true);
		GNumSprite sprite = GNumSprite.getNumSprite(strip, "12/3", "/", -2, (byte) 4);
		// Four cells with spacing -2: 4 × 10 - 3 × 2 = 34 wide.
		assertEquals(4 * 10 - 3 * 2, sprite.getWidth(), 0);
		sprite.setPosition(100, 100);
		final StringBuilder drawn = new StringBuilder();
		// A Batch proxy records each draw call's region x, flip and position instead of drawing.
		sprite.draw((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class[] { Batch.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] a) {
						if (m.getName().equals("draw")) {
							TextureRegion r = (TextureRegion) a[0];
							// Cell x in the strip picks the character: "1" at 10, "2" at 20, "/"
							// at 100, "3" at 30.
							drawn.append(r.getRegionX() + (r.isFlipY() ? "f" : "") + "@" + a[1] + "," + a[2] + " ");
						}
						return null;
					}
				}), 1);
		// centred on (100,100): left at 100-17, top at 100-10, 8 px apart
		assertEquals("10f@83.0,90.0 20f@91.0,90.0 100f@99.0,90.0 30f@107.0,90.0 ", drawn.toString());
		sprite.setNum(7);
		// One digit has no gaps, so the width is a single cell.
		assertEquals(10, sprite.getWidth(), 0);
	}

	@Test
	public void scriptRunsOnlyTheEventsWhoseTriggerHolds() {
		// The parser logs each order's command with its int at 1, float at 3 and string at 6. It
		// lets an event through only when its trigger holds.
		GParser parser = new GParser() {
			protected void parse(Object tag, GScript script, GEvent.SOrder order) {
				log.append(order.getCommand() + " " + order.getInt(1) + " " + order.getFloat(3) + " " + order.getString(6));
			}

			protected boolean checkIn(Object tag, GScript script, GEvent event) {
				return event.isTrigger();
			}
		};
		// CustomVar copies myRank into the "rank" variable only when built, so it is rebuilt after
		// each change. With rank 4 no trigger holds, and with rank 3 one order runs.
		Global.myRank = 4;
		new CustomVar();
		new GScript("icon3.json", 1, parser);
		assertEquals("", log.toString());
		Global.myRank = 3;
		new CustomVar();
		new GScript("icon3.json", 1, parser);
		assertEquals("showIconCicle 67 45.0 Collect stars here for rewards", log.toString());
	}
}
