package com.sg.velviRel.gameLogic.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A button built of actors; its size is the area that takes the taps. */
public class ScaleButton extends Group {
	public void addActor(Actor actor, float x, float y) {
		actor.setPosition(x, y);
		addActor(actor);
	}
}
