package com.sg.velviRel.gameLogic.define;

import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.gameLogic.tile.CandyTile;

public class HitListeners {
	/** Turns the tile into a bomb (type 5) of its own colour. */
	public static void toBomb(CandyTile tile) {
		tile.type = 5;
		tile.setRegion(GAssetsManager.getTextureRegion("tile/bomb.png"));
	}
}
