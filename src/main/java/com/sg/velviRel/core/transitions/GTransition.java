package com.sg.velviRel.core.transitions;

import com.sg.velviRel.core.util.GStage;

/**
 * Fades the new screen in: the stage root's alpha goes from 0 to 1 over the duration. Needs no
 * frame buffer.
 */
public class GTransition {
	private final float duration;
	private float time;

	public GTransition(float duration) {
		this.duration = duration;
	}

	/** Advances the fade by delta seconds; true once it has ended. */
	public boolean update(float delta) {
		time += delta;
		boolean end = time >= duration;
		GStage.getStage().getRoot().getColor().a = end ? 1 : time / duration;
		return end;
	}
}
