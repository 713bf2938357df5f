/*
 * Builds scene2d actions. The first is a timed swing of an actor around a pivot, with the pivot
 * given relative to where the actor starts. The second passes straight through to the library's
 * scale action.
 */
package com.sg.velviRel.gameLogic.define;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class CustomActions {
	public static Interpolation linear = Interpolation.linear;

	/**
	 * Swings the actor about a pivot (pivotX, pivotY) away from where it starts, by angle degrees;
	 * a negative angle turns against the clock.
	 */
	public static class InvertedSpinAction extends TemporalAction {
		float pivotX, pivotY, angle, startX, startY;

		@Override
		protected void begin() {
			// The start position is read when the action first runs, not when it is built, so the
			// pivot offset counts from wherever the actor stands then.
			startX = target.getX();
			startY = target.getY();
		}

		@Override
		protected void update(float percent) {
			// Rotates the offset from the pivot to the start by the eased angle so far, then adds
			// the pivot back. With pivot (10, 0), angle 90 and percent 1, cos 0 and sin 1 give
			// (startX + 10, startY - 10).
			float a = angle * percent * MathUtils.degreesToRadians, cos = MathUtils.cos(a), sin = MathUtils.sin(a);
			target.setPosition(startX + pivotX - pivotX * cos + pivotY * sin,
					startY + pivotY - pivotX * sin - pivotY * cos);
		}
	}

	public static InvertedSpinAction invertedSpin(float pivotX, float pivotY, float angle, float duration,
			Interpolation interpolation) {
		InvertedSpinAction action = new InvertedSpinAction();
		action.pivotX = pivotX;
		action.pivotY = pivotY;
		action.angle = angle;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static Action scaleTo(float x, float y, float duration, Interpolation interpolation) {
		return Actions.scaleTo(x, y, duration, interpolation);
	}
}
