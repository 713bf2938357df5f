package com.sg.velviRel.gameLogic.base;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A region to tap, scaling about its centre. */
public class TextureButton extends TextureActor {
	public TextureButton(TextureRegion region) {
		super(region, region.getRegionWidth() / 2, region.getRegionHeight() / 2);
	}
}
