package com.sg.velviRel.gameLogic.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/** A text in the actor's colour; center puts its middle on x, else it starts at x. */
public class TextActor extends Actor {
	private BitmapFont font;
	private String text;
	private boolean center;

	public TextActor(BitmapFont font, String text, boolean center) {
		this.font = font;
		this.text = text;
		this.center = center;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		font.draw(batch, text, getX(), getY(), 0, center ? Align.center : Align.left, false);
	}
}
