/*
 * Wraps one texture region as a scene2d actor. The constructors and setRegion size it to the
 * region's pixel size, the optional origin is the pivot for scale and rotation, and draw
 * multiplies the actor's alpha by the parent's.
 */
package com.sg.velviRel.gameLogic.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Draws a region at the actor's size, with its colour, scale and rotation. */
public class TextureActor extends Actor {
	private TextureRegion region;

	public TextureActor(TextureRegion region) {
		setRegion(region);
	}

	public TextureActor(TextureRegion region, float originX, float originY) {
		this(region);
		setOrigin(originX, originY);
	}

	/** Also takes the region's size. */
	public void setRegion(TextureRegion region) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		// Sets the batch tint back to white so later draws in the same batch are not tinted by
		// this actor.
		batch.setColor(Color.WHITE);
	}
}
