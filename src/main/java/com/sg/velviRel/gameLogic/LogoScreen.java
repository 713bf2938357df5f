/*
 * A splash screen that shows a logo image on white for just over two seconds. It then clears to
 * black and plays two particle logos for another two seconds before moving to the Loading screen.
 * Meanwhile, init queues the textures and particle files the next screens use, and render advances
 * the asset manager.
 */
package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.velviRel.core.exSprite.particle.GParticleSystem;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GScreen;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.base.TextureActor;

public class LogoScreen extends GScreen{
	/**LOGO图*/
	private TextureRegion logoRegion;
	/**LOGO配置*/
	private String logoName="loading/baidu_Logo.png";
	private float timer;
	/**
	 * Phase 0 shows the logo image, phase 1 swaps in the particles for a single frame, and phase 2
	 * waits before leaving.
	 */
	private int index;
	private Group group;
	GParticleSystem logo1;
	GParticleSystem logo2;
	@Override
	public void init() {
		GStage.setClearColor(Color.WHITE);
		group=new Group();
		group.setSize(480, 480);
		GStage.addToLayer(GLayer.top,group);
		//logo图
		logoRegion=GAssetsManager.getTextureRegion(logoName);
		TextureActor logoActor=new TextureActor(logoRegion);
		logoActor.setSize(480, 848);
		group.addActor(logoActor);
		//特效加载
		logo1=new GParticleSystem("logo/ui_songge_logo1.p", 1, 1);
		logo2=new GParticleSystem("logo/ui_songge_logo2.p", 1, 1);
		
		GAssetsManager.loadParticleEffect("KJ/kaijibiaoti.p");
		GAssetsManager.loadParticleEffect("KJ/kaijibiaoti1.p");
		GAssetsManager.loadParticleEffect("KJ/starshan1.p");
		GAssetsManager.loadTexture("loading/BG.png");
		GAssetsManager.loadTexture("loading/loaddi.png");
		GAssetsManager.loadTexture("loading/loadtiao.png");
		
		GAssetsManager.loadTexture("141.png");
		GAssetsManager.loadTexture("tishiban.png");
		GAssetsManager.loadTexture("teach/pass.png");
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		timer+=delta;
		switch (index) {
		case 0:
			if (timer>2) {
				timer=0;
				index=1;
			}
			break;

		case 1:{
			// Runs once: replaces the logo image with the two particle effects and moves straight
			// to phase 2, keeping the timer that was just reset.
			GStage.setClearColor(Color.BLACK);
			group.clear();
			logo1.create(group, 480/2, 848/2);
			logo2.create(group, 480/2, 800);
			index=2;
			break;}
			
		case 2:
			if (timer>2) {
				timer=0;
				setScreen(Loading.getInstance());
			}
			break;
		}
		// Loading advances only while timer exceeds 0.5 s, and timer is reset when the image gives
		// way to the particles, so loading pauses for about half a second at the start and again
		// after that switch.
		if (timer>0.5) {
			GAssetsManager.update();
		}
	}
	@Override
	public void dispose() {
		// The logo texture is unloaded only when the manager reports it loaded under the texture/
		// path.
		if (GAssetsManager.isLoaded("texture/"+logoName)) {
			Gdx.app.debug("LogoScreen.dispose", logoName);
			GAssetsManager.unloadTexture(logoName);
		}
	}
}
