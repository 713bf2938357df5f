package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.velviRel.gameLogic.base.Data;
import com.sg.velviRel.gameLogic.tile.CandyTile;

/**
 * The 9x9 grid of tiles. Layer 4 of tiles holds the tiles; the new grid holds no line of three.
 */
public class GameMap extends Group {
	public static GameMap me;
	public static Group[] tiles;
	/** The tile on each cell, [row][col]; CandyTile keeps it. */
	public static CandyTile[][] grid;

	public GameMap() {
		me = this;
		tiles = new Group[5];
		grid = new CandyTile[9][9];
		for (int i = 0; i < tiles.length; i++) {
			addActor(tiles[i] = new Group());
		}
		int colors = GameRank.rankData.colors;
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				int k = MathUtils.random(colors - 1);
				for (int t = 0; t < colors && checkLink(row, col, k % colors + 1); t++) {
					k++;
				}
				addNewTile(k % colors, 4, row, col);
			}
		}
	}

	/** The tile at (row, col), null off the grid or on an empty cell. */
	public static CandyTile getCandyTile(int row, int col) {
		return row < 0 || col < 0 || row > 8 || col > 8 ? null : grid[row][col];
	}

	/** Puts a new tile of the given id on the cell. */
	public static void creatTile(int id, int layerIndex, int row, int col) {
		for (Data.TileData data : Data.tileDatas) {
			if (data.id == id) {
				new CandyTile(data, tiles[layerIndex], row, col);
			}
		}
	}

	/** Puts a new plain tile of colour colorIndex + 1 on the cell. */
	public static void addNewTile(int colorIndex, int layerIndex, int row, int col) {
		new CandyTile(Data.tileDatas[colorIndex], tiles[layerIndex], row, col);
	}

	/** Whether a tile of colour color on the cell would make a line of three or more. */
	public boolean checkLink(int row, int col, int color) {
		return same(row, col, 0, 1, color) + same(row, col, 0, -1, color) >= 2
				|| same(row, col, 1, 0, color) + same(row, col, -1, 0, color) >= 2;
	}

	/** How many tiles of colour color follow the cell in the direction (dr, dc). */
	private int same(int row, int col, int dr, int dc, int color) {
		int n = 0;
		CandyTile t;
		while ((t = getCandyTile(row += dr, col += dc)) != null && t.linkType == color) {
			n++;
		}
		return n;
	}

	/** True unless a tile of the grid is still moving. */
	public static boolean isCtrl() {
		if (me != null) {
			for (Actor tile : tiles[4].getChildren()) {
				if (tile.hasActions()) {
					return false;
				}
			}
		}
		return true;
	}
}
