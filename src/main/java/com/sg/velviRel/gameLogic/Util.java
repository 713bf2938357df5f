package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Array;
import com.sg.velviRel.core.exSprite.GNumSprite;

public class Util {
	/** The back key's stack: each open panel pushes its close, the back key runs the top one. */
	private static Array<Runnable> exits = new Array<Runnable>();

	public static void addExit(Runnable runnable) {
		exits.add(runnable);
	}

	/** Pops the top close, or null when none is left. */
	public static Runnable getExit() {
		return exits.size > 0 ? exits.pop() : null;
	}

	public static boolean isExit() {
		return exits.size == 0;
	}

	/** An endless gentle pulse. */
	public static Action autoScale() {
		return autoScaleAction(-1, 1.1f, 0.9f, 1, Interpolation.linear);
	}

	/**
	 * Scales up to max and down to min, each in half the duration, count times (-1 forever).
	 */
	public static Action autoScaleAction(int count, float max, float min, float duration, Interpolation interpolation) {
		return Actions.repeat(count, Actions.sequence(Actions.scaleTo(max, max, duration / 2, interpolation),
				Actions.scaleTo(min, min, duration / 2, interpolation)));
	}

	/** Counts the sprite's number from from to to over duration. */
	public static Action changeNumAction(final GNumSprite sprite, final int from, final int to, float duration) {
		return new TemporalAction(duration) {
			@Override
			protected void update(float percent) {
				sprite.setNum(from + (int) ((to - from) * percent));
			}
		};
	}
}
