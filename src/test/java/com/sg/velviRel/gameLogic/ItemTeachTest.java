/*
 * Checks ItemTeach.initItem for guided ranks on a new GameMap. The rank's special tile must move
 * to a fixed guide cell, and a second call must change nothing. Each test sets Global.myRank and
 * reads tiles through GameMap.getCandyTile(row, col).
 */
package com.sg.velviRel.gameLogic;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sg.velviRel.gameLogic.define.HitListeners;
import com.sg.velviRel.gameLogic.tile.CandyTile;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ItemTeachTest {
	@Before
	public void start() {
		Phone.launch();
		new GameMap();
	}

	@Test
	public void rank8MovesTheBombToItsGuideCell() {
		CandyTile stray = GameMap.getCandyTile(6, 1);
		// A bomb is placed away from its guide cell. initItem must turn it back to type 0 and put
		// a type 5 tile at (2,3).
		HitListeners.toBomb(stray);
		Global.myRank = 8;
		ItemTeach.initItem();
		assertEquals(0, stray.type);
		CandyTile bomb = GameMap.getCandyTile(2, 3);
		assertEquals(5, bomb.type);
		// The second call finds the bomb in place and keeps the same tile.
		ItemTeach.initItem();
		assertSame(bomb, GameMap.getCandyTile(2, 3));
		assertEquals(5, bomb.type);
	}

	@Test
	public void ranks15And19MoveTheirTileAndRefillTheCellWithoutALine() {
		int[] rank = { 15, 19 }, id = { 53, 54 }, cell = { 4, 3 };
		for (int i = 0; i < rank.length; i++) {
			new GameMap();
			// The new board must start with no line anywhere, so the refill check below means
			// something.
			for (int row = 0; row < 9; row++) {
				for (int col = 0; col < 9; col++) {
					assertFalse(GameMap.me.checkLink(row, col, GameMap.getCandyTile(row, col).linkType));
				}
			}
			GameMap.getCandyTile(7, 7).removeGridWithoutNotify();
			GameMap.creatTile(id[i], 4, 7, 7);
			Global.myRank = rank[i];
			ItemTeach.initItem();
			CandyTile guide = GameMap.getCandyTile(cell[i], cell[i]), refill = GameMap.getCandyTile(7, 7);
			assertEquals(id[i], guide.id);
			assertEquals(0, refill.type);
			assertFalse(GameMap.me.checkLink(7, 7, refill.linkType));
			// Layer 4 still holds 81 tiles, one for each cell of the 9x9 board.
			assertEquals(81, GameMap.tiles[4].getChildren().size);
			ItemTeach.initItem();
			assertSame(guide, GameMap.getCandyTile(cell[i], cell[i]));
		}
	}
}
