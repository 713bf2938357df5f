/*
 * Checks game-wide state kept in Global and Util on a freshly launched phone. The tests cover a
 * bought reward reaching the money, the save and a toast; the 288 pack's rewards; lives coming
 * back with time; stacked free hours; and back-key closers. Several tests set Global's static
 * fields directly before calling the method under test.
 */
package com.sg.velviRel.gameLogic;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sg.velviRel.core.util.GMessage;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
	/**
	 * Five minutes in milliseconds, passed to Global.time as the period for one life.
	 */
	private static final long LIFE = 300000L;

	@Before
	public void start() {
		Phone.launch();
	}

	@Test
	public void boughtRewardIsGrantedSavedThenToasted() {
		GMessage.sendMessage(GMessage.m14);
		// Phone.idle runs the main looper's messages before the latest toast is read.
		Phone.idle();
		assertEquals("获得108金币，无限生命1小时", ShadowToast.getTextOfLatestToast());
		// Zeroing these first means the asserts below pass only if readSave brings the 108 coins
		// and the free hour back from the save.
		Global.money = 0;
		Global.freeEnd = 0;
		Global.readSave();
		assertEquals(108, Global.money);
		assertTrue(Global.isFreehour);
	}

	@Test
	public void pack288UnlocksTheWatchFirstThenRaisesTheCapOnce() {
		GMessage.sendMessage(GMessage.m16);
		assertTrue(Global.itemUnlock(4));
		assertEquals(20, Global.life_max);
		// Before a free hour runs, the pack leaves life_max at 20. The send after it raises the
		// cap to 30 and fills life, and a third send leaves the cap at 30.
		Global.Free1Hour();
		GMessage.sendMessage(GMessage.m16);
		assertEquals(30, Global.life_max);
		assertEquals(30, Global.life);
		GMessage.sendMessage(GMessage.m16);
		assertEquals(30, Global.life_max);
		// Each of the three sends still adds 288 coins and one of item 12.
		assertEquals(3 * 288, Global.money);
		assertEquals(3, Global.items[12]);
	}

	@Test
	public void livesComeBackOnePerPeriodUpToTheCap() {
		Global.life = 17;
		// Worked: starting two periods and 1 s back gives two lives (17 to 19), and the next life
		// is between 298 s and 299 s away.
		Global.timeStart = Global.getTime() - 2 * LIFE - 1000;
		long next = Global.time(LIFE);
		assertEquals(19, Global.life);
		assertTrue(next > LIFE - 2000 && next <= LIFE - 1000);
		// Five more periods would pass the cap, so life stops at 20.
		Global.timeStart -= 5 * LIFE;
		Global.time(LIFE);
		assertEquals(20, Global.life);
	}

	@Test
	public void freeHoursAddUpAndKeepLivesFullUntilTheyEnd() {
		Global.life = 3;
		// One hour plus two hours add up to about three hours from now.
		Global.Free1Hour();
		Global.Free2Hour();
		assertTrue(Global.freeEnd - Global.getTime() > 3 * 3600000L - 1000);
		Global.life = 5;
		Global.time(LIFE);
		assertEquals(20, Global.life);
		// With freeEnd just past, time() clears isFreehour and leaves life at 5.
		Global.freeEnd = Global.getTime() - 1;
		Global.life = 5;
		Global.time(LIFE);
		assertFalse(Global.isFreehour);
		assertEquals(5, Global.life);
	}

	@Test
	public void backKeyRunsTheNewestCloseFirst() {
		// Empties the closer stack; each getExit call takes one until it gives null.
		while (Util.getExit() != null) {
		}
		final StringBuilder ran = new StringBuilder();
		for (final String name : new String[] { "a", "b" }) {
			Util.addExit(new Runnable() {
				public void run() {
					ran.append(name);
				}
			});
		}
		// Three presses on two closers: b runs, then a, and the third press finds none, which
		// leaves isExit true.
		Phone.back();
		Phone.back();
		Phone.back();
		assertEquals("ba", ran.toString());
		assertTrue(Util.isExit());
	}
}
