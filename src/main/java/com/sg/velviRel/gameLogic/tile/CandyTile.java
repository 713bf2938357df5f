package com.sg.velviRel.gameLogic.tile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.gameLogic.GameMap;
import com.sg.velviRel.gameLogic.base.Data.TileData;
import com.sg.velviRel.gameLogic.base.TextureActor;

/** A tile on a GameMap cell, tinted by its colour. */
public class CandyTile extends TextureActor {
	/** The tint of each linkType; 0 (no colour) keeps the art as it is. */
	private static final Color[] COLORS = { Color.WHITE, Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN,
			Color.BLUE, Color.PURPLE };
	/** type: 0 plain, 5 bomb; linkType: the colour, 1-based (0 none); id: the TileData id. */
	public int type, row, col, linkType, id;

	public CandyTile(TileData data, Group layer, int row, int col) {
		super(GAssetsManager.getTextureRegion(data.region));
		init(data, layer, row, col);
	}

	/** Makes this the tile of data on the cell (row, col), in layer. */
	public void init(TileData data, Group layer, int row, int col) {
		type = data.type;
		linkType = data.linkType;
		id = data.id;
		this.row = row;
		this.col = col;
		setRegion(GAssetsManager.getTextureRegion(data.region));
		setColor(COLORS[linkType]);
		setPosition(15 + col * 50, 200 + row * 50);
		layer.addActor(this);
		GameMap.grid[row][col] = this;
	}

	/** Takes the tile off its cell and the screen, telling the grid nothing (nothing falls in). */
	public void removeGridWithoutNotify() {
		GameMap.grid[row][col] = null;
		remove();
	}
}
