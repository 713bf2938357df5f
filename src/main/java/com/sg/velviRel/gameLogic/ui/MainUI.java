package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MainUI {
	/** Called as a panel opens over the map; the map has nothing of its own to add. */
	public static void addRunable() {
	}

	/** A button pressed: it shrinks a little. */
	public static void downActions(Actor actor) {
		actor.addAction(Actions.scaleTo(0.9f, 0.9f, 0.1f));
	}

	/** A button released: back to full size. */
	public static void upActions(Actor actor) {
		actor.addAction(Actions.scaleTo(1, 1, 0.1f));
	}
}
