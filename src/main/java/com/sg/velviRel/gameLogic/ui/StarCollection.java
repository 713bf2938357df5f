/*
 * Shows star-collection progress as a button made of a clipped fill bar, a "count/target" label,
 * and a particle effect that appears when the current target is reached. reInit() picks the target
 * from the starsNum thresholds using Global.getAllStars() and Global.isStarHave, then updates the
 * particle, the StarProgress bar and the label. It runs at construction, whenever the group is
 * made visible, and from the runnable handed to StarGroup.show() on tap. StarProgress reads the
 * outer index field, so reInit() sets index before calling upDate().
 */
package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.velviRel.core.exSprite.GNumSprite;
import com.sg.velviRel.core.particle.XparticleActor;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GSound;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.RankChoose;
import com.sg.velviRel.gameLogic.base.ScaleButton;
import com.sg.velviRel.gameLogic.base.TextureActor;

public class StarCollection extends Group {
	/**
	 * These are ascending star thresholds, and the same position i also indexes Global.isStarHave.
	 */
	static final int[] starsNum={30,51,72,96,123,150,180,210,246,270,288,308,336,363,390,420,448,472,500,530,555,576,603};
	private int starAll;//星星总量
	/**
	 * Set by reInit() and read by StarProgress.upDate(), so the bar and the label always use the
	 * same threshold.
	 */
	private int index;
	private XparticleActor starParticle;//粒子
	private TextureRegion starBlock;//星星区块
	private TextureRegion starIconRegion;//icon图片
	private TextureRegion starCollectRegion;//图片
	private TextureRegion starNumberRegion;//数字
	private StarProgress starProgress;
	private GNumSprite starNum;
	public StarCollection(){
		super();
		setSize(64, 60);
		setOrigin(32, 20);
		init();
	}

	private void init() {
		//获取图片
		starBlock=GAssetsManager.getAtlasRegion("mainui.pack", "mainbtn011");
		starIconRegion=GAssetsManager.getAtlasRegion("mainui.pack", "mainbtn010");
		starCollectRegion=GAssetsManager.getAtlasRegion("mainui.pack", "mainbtn009");
		starNumberRegion=GAssetsManager.getAtlasRegion("mainui.pack", "xingxingshuzi");
		//初始化星星区块
		starProgress=new StarProgress(starBlock);
		starProgress.setPosition(0, 0);
		//初始化数字
		starNum=GNumSprite.getNumSprite(starNumberRegion, 0, "/", -4, (byte)0);
		starNum.setPosition(30, 52);
		//添加粒子
		starParticle=XparticleActor.getInstance("mainbtn010",RankChoose.me.effectAtlas);
		starParticle.setPosition(25, 35);
		starParticle.setVisible(false);
		addActor(starParticle);
		
		reInit();//加载星星总数
		
		//添加图标
		ScaleButton starButton=new ScaleButton();
		starButton.setSize(60, 60);
		starButton.addActor(starProgress);//区块
		starButton.addActor(new TextureActor(starIconRegion), 0, 0);//icon图标，遮住区块
		TextureActor starActor=new TextureActor(starCollectRegion);
		starButton.addActor(starNum);//数字
		starButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// reInit is passed as the callback so that the count, bar and particle are
				// recomputed from Global.
				MainUI.addRunable();
				StarGroup.show(new Runnable() {
					@Override
					public void run() {
						reInit();
					}
				});
				GSound.playSound("button.mp3");
				return true;
			}
		});
		starButton.setPosition(0, 0);
		addActor(starButton);
		starActor.setPosition(0, 65);
		addActor(starActor);
	}

	/**
	 * 重新计算星星总量来查看粒子效果是否显示
	 */
	private void reInit() {
		starAll=Global.getAllStars();
		// The loop stops at the first slot whose threshold is above starAll or whose
		// Global.isStarHave flag is 0; if neither happens, index ends at the last slot (22). For
		// example, with 60 stars and flags 1, 1, 1, it passes 30 and 51 and stops at 72, so index
		// is 2.
		for (int i = 0; i < starsNum.length; i++) {
			index=i;
			if (starsNum[i]>starAll||Global.isStarHave[i]==0) {
				break;
			}
		}
		// The particle shows only if the loop stopped on a threshold that was already reached. For
		// example, with 60 stars and flag 0 at slot 1, it stops at 51 and the particle shows; in
		// the case above it stops at 72 and the particle stays hidden.
		starParticle.setVisible(starAll>=starsNum[index]);
		if (starProgress!=null) {
			starProgress.upDate(starAll);
		}
		starNum.setNum(starAll+"/"+starsNum[index]);
		// Centres the label on x = 30 using its new width.
		starNum.setPosition(30-starNum.getWidth()/2, 52);
	}
	
	/**
	 * Recomputes before the group is shown, so it reflects any stars gained while hidden.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			reInit();
		}
		super.setVisible(visible);
	}
	/**区块*/
	private class StarProgress extends Actor{
		private TextureRegion region;//星星区块图片
		private float height; //星星区块高度
		private int h;
		public StarProgress(TextureRegion region){
			this.region=region;
			setWidth(60);
			height=61;

		}
		/**显示进度*/
		public void upDate(float progress) {
			// progress is clamped to the threshold, so h ranges from 0 to 61. For example, with a
			// threshold of 72 and 36 stars, 61*36/72 = 30.5, giving h = 30; at 72 stars or more, h
			// is 61.
			int threshold=starsNum[index];
			float load=progress>threshold?threshold:progress;
			h=(int)Math.min(height, height*load/threshold);
		}
		@Override
		public void draw(Batch batch, float parentAlpha) {
			Color color = getColor();//获取颜色
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			float x = getX();
			// The source rows and the screen y are both shifted by endHeight = 61 - h, so only h
			// rows of the image appear, aligned with the full image; when h is 0 nothing is drawn.
			int endHeight=(int) (height-h);
			float y = getY()+height-h;
			float originX = getOriginX();
			float originY = getOriginY();
			float scaleX = getScaleX();
			float scaleY = getScaleY();
			float width = getWidth();
			float rotation = getRotation();
			// The flip is toggled and then toggled back, so the shared region is unchanged once
			// the draw call is done.
			region.flip(false, true);
			batch.draw(region.getTexture(), x, y, originX, originY, width, h, scaleX, scaleY, rotation,
					region.getRegionX(), region.getRegionY()+endHeight, region.getRegionWidth(), h, false, true);
			region.flip(false, true);

			setColor(color);
		}
	}
}
