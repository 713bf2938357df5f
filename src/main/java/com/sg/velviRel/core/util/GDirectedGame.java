package com.sg.velviRel.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.sg.velviRel.core.transitions.GTransition;

/**
 * A Game of GScreens: sets each screen's game instance, runs the transition a screen is shown
 * with, and shows a LoadScreen while a screen's assets load.
 */
public abstract class GDirectedGame extends Game {
	private GTransition transition;

	public void setScreen(GScreen screen) {
		setScreen(screen, null);
	}

	/** Shows the screen; the transition, if any, runs from this frame on. */
	public void setScreen(GScreen screen, GTransition transition) {
		this.transition = transition;
		GStage.getStage().getRoot().getColor().a = 1;
		screen.setGameInstance(this);
		super.setScreen(screen);
		if (transition != null) {
			transition.update(0);
		}
	}

	/** Shows a LoadScreen until the next screen's assets are loaded, then the next screen. */
	public void loadToScreen(GScreen next, GTransition transition, LoadScreen.LoadingActor loadingActor) {
		setScreen(new LoadScreen(next, transition, loadingActor));
	}

	public boolean isTransitionEnd() {
		return transition == null;
	}

	@Override
	public void render() {
		if (transition != null && transition.update(Gdx.graphics.getDeltaTime())) {
			transition = null;
		}
		super.render();
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
		super.resize(width, height);
	}
}
