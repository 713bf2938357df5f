package com.sg.velviRel.core.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.velviRel.core.transitions.GTransition;

/**
 * Shown by GDirectedGame.loadToScreen: queues the next screen's assets, loads a part of them each
 * frame while the loading actor shows the progress, then shows the next screen.
 */
public class LoadScreen extends GScreen {
	private final GScreen next;
	private final GTransition transition;
	private final LoadingActor loadingActor;

	public LoadScreen(GScreen next, GTransition transition, LoadingActor loadingActor) {
		this.next = next;
		this.transition = transition;
		this.loadingActor = loadingActor;
	}

	@Override
	public void init() {
		GStage.addToLayer(GLayer.top, loadingActor);
		next.prepare();
	}

	@Override
	public void run(float deltaTime) {
		boolean loaded = GAssetsManager.update();
		loadingActor.setProgress(GAssetsManager.getProgress());
		if (loaded) {
			setScreen(next, transition);
		}
	}

	@Override
	public void dispose() {
	}

	/** Shows the loading progress. */
	public static abstract class LoadingActor extends Actor {
		/** @param p the loaded part, 0 to 1 */
		public abstract void setProgress(float p);
	}
}
