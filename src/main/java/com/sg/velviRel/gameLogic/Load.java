/*
 * Shows the startup loading screen, with a background, a title particle effect, star particles and
 * a progress bar that fills over two seconds of elapsed screen time. render feeds the accumulated
 * time into the inner LoadProgress actor. Once the bar reports completion, the next frame removes
 * it and switches to the Loading screen.
 */
package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.velviRel.core.exSprite.particle.GParticleSystem;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GScreen;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.base.TextureActor;

/**
 * 载图片页面
 * 
 * 
 */
public class Load extends GScreen {
	private TextureRegion bgRegion, gameLoadingRegion,gameLoading2Region;
	/** 打开标题动画 */
	private GParticleSystem titleEffect;
	/** 标题边的星星动画 */
	private GParticleSystem starshan;
	private LoadProgress loadProgress;
	/**
	 * Seconds since this screen began rendering; the bar's fill is computed straight from it.
	 */
	private float t;
	/**
	 * 0 while the bar fills, 1 for the switch to Loading.
	 */
	private int index = 0;

	@Override
	public void init() {
		GAssetsManager.loadParticleEffect("KJ/kaijibiaoti.p");
		GAssetsManager.loadParticleEffect("KJ/starshan1.p");
		// 背景及进度条图片
		gameLoadingRegion = GAssetsManager.getTextureRegion("loading/loaddi.png");
		gameLoading2Region = GAssetsManager.getTextureRegion("loading/loadtiao.png");
		bgRegion = GAssetsManager.getTextureRegion("loading/BG.png");
		TextureActor bg = new TextureActor(bgRegion);
		bg.setPosition(0, 0);
		GStage.addToLayer(GLayer.map, bg);

		// 打开标题
		titleEffect = new GParticleSystem("KJ/kaijibiaoti.p", 1, 3);
		titleEffect.create(GStage.getLayer(GLayer.ui), 240, 230).setScale(1, -1);

		// 打开边的星星
		starshan = new GParticleSystem("KJ/starshan1.p", 1, 3);
		starshan.create(GStage.getLayer(GLayer.top), 240, 150);
		
		loadProgress=new LoadProgress(gameLoading2Region);
		loadProgress.setPosition(95,620);
		GStage.addToLayer(GLayer.sprite,loadProgress);
	}
	@Override
	public void render(float delta) {
		super.render(delta);
		t += delta;
		switch (index) {
		case 0: {
			if (loadProgress.isCompleted()) {
				// The switch runs on the following frame, after the last update has already drawn
				// the bar at full width.
				index = 1;
			}else{
				loadProgress.upDate(t);
			}
			break;
		}
		case 1: {
			loadProgress.remove();
			setScreen(Loading.getInstance());
			break;
		}
		}
	}
	class LoadProgress extends Actor {
		private int w;
		private TextureRegion region;
		/**
		 * Fill duration in seconds.
		 */
		private int TIME = 2;
		protected float progress;
		private float width;
		/** 进度条已走完 */
		protected boolean isCompleted;

		public LoadProgress(TextureRegion region) {
			this.region = region;
			// The fill width leaves out 10 pixels, and upDate adds 5 back as a minimum width.
			this.width = region.getRegionWidth()-10;
		}

		private void upDate(float t) {
			if (!isCompleted) {
				progress = t;
				// w = 5 + min(width, width * t / TIME). Example: a 310 px region gives width 300,
				// so w is 155 at t = 1 and stays 305 from t = 2 on.
				w = (int) (5+Math.min(width,
						width * progress / TIME));
				// setRegion rebuilds the coordinates unflipped from the X and Y read here, and the
				// final flip turns the cropped bar vertically again.
				region.flip(false, true);
				region.setRegion(region.getRegionX(), region.getRegionY(), w,
						region.getRegionHeight());
				region.flip(false, true);
				if (t >= TIME) {
					isCompleted = true;
				}
			}
		}

		public boolean isCompleted() {
			return isCompleted;
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			// The empty bar background is drawn first, with the cropped fill drawn over it at the
			// same spot.
			batch.draw(gameLoadingRegion,getX(),getY());
			batch.draw(region, getX(), getY());
		}
	}
	@Override
	public void dispose() {

	}

}
