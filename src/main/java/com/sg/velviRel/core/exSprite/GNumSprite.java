package com.sg.velviRel.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.velviRel.core.util.GRes;

/**
 * Text drawn from one strip region cut into equal cells: "0" to "9", then each character of the
 * separator string. Characters are spacing pixels apart (negative overlaps them). The anchor is a
 * 3x3 grid index (anchor%3: 0 left, 1 centre, 2 right; anchor/3: 0 top, 1 middle, 2 bottom) and
 * the actor's position is that point of the text.
 */
public class GNumSprite extends Actor {
	private final String chars;
	private final TextureRegion[] cells;
	private final int spacing;
	private final byte anchor;
	private String text;

	public GNumSprite(TextureRegion region, int number, int spacing) {
		this(region, "" + number, null, spacing, (byte) 0);
	}

	private GNumSprite(TextureRegion region, String text, String separator, int spacing, byte anchor) {
		chars = separator == null ? "0123456789" : "0123456789" + separator;
		cells = new TextureRegion[chars.length()];
		int w = region.getRegionWidth() / cells.length;
		for (int i = 0; i < cells.length; i++) {
			cells[i] = GRes.createRegionFromTextureRegion(region, i * w, 0, w, region.getRegionHeight());
		}
		this.spacing = spacing;
		this.anchor = anchor;
		setNum(text);
	}

	public static GNumSprite getNumSprite(TextureRegion region, int number, String separator, int spacing, byte anchor) {
		return new GNumSprite(region, "" + number, separator, spacing, anchor);
	}

	public static GNumSprite getNumSprite(TextureRegion region, String text, String separator, int spacing, byte anchor) {
		return new GNumSprite(region, text, separator, spacing, anchor);
	}

	public void setNum(int number) {
		setNum("" + number);
	}

	/** The size follows the text. */
	public void setNum(String text) {
		this.text = text;
		int n = text.length();
		setSize(n * cells[0].getRegionWidth() + (n - 1) * spacing, cells[0].getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX() - anchor % 3 * getWidth() / 2;
		float y = getY() - anchor / 3 * getHeight() / 2;
		for (int i = 0; i < text.length(); i++) {
			batch.draw(cells[chars.indexOf(text.charAt(i))], x + i * (cells[0].getRegionWidth() + spacing), y);
		}
	}
}
