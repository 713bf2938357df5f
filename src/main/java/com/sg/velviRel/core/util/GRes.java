package com.sg.velviRel.core.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GRes {
	/**
	 * A part of a region: x, y, w, h in the source image's pixels, relative to the region's
	 * top-left corner. The result is flipped like the region.
	 */
	public static TextureRegion createRegionFromTextureRegion(TextureRegion region, int x, int y, int w, int h) {
		boolean flipY = region.isFlipY();
		TextureRegion plain = new TextureRegion(region);
		plain.flip(false, flipY);
		TextureRegion part = new TextureRegion(plain, x, y, w, h);
		part.flip(false, flipY);
		return part;
	}
}
