package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** The state of the rank being played that the map and its panels read. */
public class GameRank {
	public static RankData rankData = new RankData();
	public static boolean isPaused;
	public static TextureAtlas effectAtlas;

	public static class RankData {
		/** How many tile colours the rank uses. */
		public int colors = 6;
	}
}
