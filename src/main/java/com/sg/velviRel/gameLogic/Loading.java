/*
 * Init draws the background and an empty bar, loads three atlases at once, and queues the map
 * textures. Each render then loads part of the queue and moves on to RankChoose when the queue is
 * done.
 */
package com.sg.velviRel.gameLogic;

import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GScreen;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.base.TextureActor;

/**
 * Loads the assets the map shares, filling a bar as they come, then shows RankChoose.
 */
public class Loading extends GScreen {
	private static Loading loading;
	/** The map's textures, under mapUI/. */
	private static final String[] MAP = { "bg", "13", "14", "15", "16", "49", "sz", "shuzi15", "item0", "mainbtn006",
			"mainbtn007", "mainbtn008", "mainbtn009", "mainbtn010", "mainbtn012", "mainbtn013", "mainbtn014" };
	private TextureActor bar;

	/**
	 * Made on first use and never reset, so later calls get the same object and each init replaces
	 * its bar.
	 */
	public static Loading getInstance() {
		if (loading == null) {
			loading = new Loading();
		}
		return loading;
	}

	@Override
	public void init() {
		GStage.addToLayer(GLayer.map, new TextureActor(GAssetsManager.getTextureRegion("loading/BG.png")));
		TextureActor bg = new TextureActor(GAssetsManager.getTextureRegion("loading/loaddi.png"));
		bg.setPosition(95, 620);
		GStage.addToLayer(GLayer.sprite, bg);
		bar = new TextureActor(GAssetsManager.getTextureRegion("loading/loadtiao.png"));
		bar.setPosition(95, 620);
		// The scale starts at 0 so the bar is hidden. Render sets the scale to the progress, so
		// 0.5 shows half its width from the left edge.
		bar.setScaleX(0);
		GStage.addToLayer(GLayer.sprite, bar);
		// Each atlas is loaded right away, blocking until it is ready.
		GAssetsManager.getTextureAtlas("ui.pack");
		GAssetsManager.getTextureAtlas("mainui.pack");
		GameRank.effectAtlas = GAssetsManager.getTextureAtlas("effect.pack");
		for (String name : MAP) {
			GAssetsManager.loadTexture("mapUI/" + name + ".png");
		}
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Returns true only once the whole queue is loaded.
		if (GAssetsManager.update()) {
			setScreen(new RankChoose());
		} else {
			bar.setScaleX(GAssetsManager.getProgress());
		}
	}

	@Override
	public void dispose() {

	}
}
