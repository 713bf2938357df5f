/*
 * Shows the rank-up popup as a scene2d group that is built once and reused as a singleton. stars()
 * must be called before stars are earned, so that nextStars holds the earlier total. show() then
 * calls init(), which rebuilds every child, works out the star increment and a rank figure, and
 * starts a chain of animations that ends with the confirm button. hide() runs the caller's
 * Runnable, frees the floating particles and detaches the group, while the static instance stays
 * around for the next show().
 */
package com.sg.velviRel.gameLogic.net;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.velviRel.core.exSprite.GNumSprite;
import com.sg.velviRel.core.particle.XparticleActor;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GRes;
import com.sg.velviRel.core.util.GSound;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.GameRank;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.Util;
import com.sg.velviRel.gameLogic.base.ScaleButton;
import com.sg.velviRel.gameLogic.base.TextActor;
import com.sg.velviRel.gameLogic.base.TextureActor;
import com.sg.velviRel.gameLogic.define.CustomActions;

//排名提升
public class RankingUp extends Group {
	
	/**
	 * Static snapshot of the star total taken by stars(); isUpgrade(), increment() and init() all
	 * compare the current total against it.
	 */
	public static int  	nextStars;//本次分数总和
	/**
	 * Kept after hide() removes the group from the stage, so later show() calls reuse this object
	 * instead of creating a new one.
	 */
	private static RankingUp rankingUp;
	
	private int allStars;							//总星星数
	private Runnable runnable;						//单实例不隐藏，运行回调Runnable
	private BitmapFont font;						//艺术字	
	private TextureRegion bjgRegion,suerRegion,suerbgRegion,starRegion,upRegion;	//图片区域
	private TextureRegion shuzissRegion,shuzislRegion,shuzi3Region;					//图片区域
	private TextureRegion outliftRegion,upTopFont0,upTopFont1;						//图片区域
	private TextureRegion[] heads;					//用户头像
	
	private ScaleButton sureButton;					//确定按钮
	private Group upGroup;					//用户信息框
	private GNumSprite starNumSprite;		//星星总和显示
	private TextActor userName;				//用户昵称艺术字
	private TextureActor topFontActor;				//升级提示艺术字
	private BgRotation bgRotation;					//背景旋转光晕
	private int increment;									//升级后的分数增量
	
	private Group outliftGroup;					//上升排名框
	private Group rankingNumGroup;				//动效放大的排名数字
	private XparticleActor numParticle;				//粒子效果(散小星星)
	private XparticleActor[] upParticle;			//随机光点，加在顶层，hide()时移除
	
	/**
	 * If this is not called before stars are earned, nextStars equals the current total, and
	 * increment() returns 0.
	 */
	public static void stars(){
		nextStars=Global.getAllStars();
	}
	
	/**
	 * True only when the current total is strictly above the snapshot; an equal or lower total
	 * gives false.
	 */
	public static boolean isUpgrade(){
		return Global.getAllStars()-nextStars>0;
	}
	
	public static int increment(){
		return Global.getAllStars()-nextStars;
	}

	/**
	 * Private, so the only way to get an instance is show().
	 */
	private RankingUp(){

	}
	
	
	/**
	 * Can run again on the same object; clear() drops the children and actions left from the
	 * previous showing, so nothing stacks up.
	 */
	public void init(RankingData.UserInfo meInfo, int type) {
		initRegion();
		clear();
		Util.addExit(new Runnable() {
			@Override
			public void run() {
				hide();
			}
		});
		GSound.playSound("paimingup.ogg");
		bgRotation=new BgRotation();
		bgRotation.setPosition(-200, -110);
		// Stays hidden until the info box finishes its entrance in showInfoBox().
		bgRotation.setVisible(false);
		addActor(bgRotation);	//光晕
		// For example, a snapshot of 120 and a current total of 130 give 10. The count-up in
		// showInfoBox() then lasts 10*0.3 = 3 seconds.
		increment=increment();
		allStars=Global.getAllStars();
		//玩家信息背景框
		upGroup=new Group();
		upGroup.setSize(444, 320);
		
		// meInfo.head indexes the ten-slot heads array, so it must be between 0 and 9.
		TextureActor headActor = new TextureActor(heads[meInfo.head]);
		headActor.setPosition(58, 69);
		upGroup.addActor(headActor);
		 
	    TextureActor bgUpActor =new TextureActor(upRegion);
	    upGroup.addActor(bgUpActor);
		    		    
	    userName=new TextActor(font, meInfo.name, false);
	    userName.setPosition(159, 106);
	    userName.setColor(0.3686f,0.0588f,0f,1f);
	    upGroup.addActor(userName);
	    
	    // Starts at the old total; showInfoBox() counts it up to allStars.
	    starNumSprite = new GNumSprite(shuzislRegion,  nextStars,0);
	    starNumSprite.setPosition(158, 132);
	    upGroup.addActor(starNumSprite);
	    
	    TextureActor starActor =new TextureActor(starRegion);
	    starActor.setPosition(280, 120);
	    // Returns false, so the action never finishes. Each frame it sets the number's x so its
	    // right edge sits at 280, keeping it against the star as the digit count grows during the
	    // count-up.
	    starActor.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				starNumSprite.setX(280-starNumSprite.getWidth());
				return false;
			}
	    });
	    upGroup.addActor(starActor);
	    
	    // The origin is the centre of the 444x320 box, so the scale from 0.5 to 1 grows around the
	    // middle.
	    upGroup.setOrigin(222, 160);
	    upGroup.setScale(0.5f);
	    upGroup.setPosition(25, 600);
	    addActor(upGroup); 
	    
	    
	    //随机添加光点
	    upParticle = new XparticleActor[4];
	    // Once more than 1.5 seconds have passed, it picks 1–4 slots from index 0 up. It frees
	    // each slot's old particle and places a fresh one at a random point on the top layer,
	    // revealed 0.2 s per index apart. For example, 3 gives delays of 0, 0.2 and 0.4 s; slot 3
	    // keeps its previous particle. Returning false keeps it running until the group's actions
	    // are cleared.
	    Action randomLights=new Action(){
	    	private float time=0;
			@Override
			public boolean act(float delta) {
		    	if(time>1.5f){
		    		int index=MathUtils.random(1, 4);
					for(int i=0;i<index;i++){
						if(upParticle[i]!=null){
		    				upParticle[i].free();
		    				upParticle[i].remove();
		    			}
		    			upParticle[i]=XparticleActor.getInstance("paimingup1",GameRank.effectAtlas);
				    	upParticle[i].setPosition(MathUtils.random(60, 400),MathUtils.random(80, 700));
				    	upParticle[i].setVisible(false);
				    	GStage.addToLayer(GLayer.top, upParticle[i]);
				    	Action delay=Actions.delay(i*0.2f);
				    	Action show=Actions.visible(true);
				    	upParticle[i].addAction(Actions.sequence(delay,show));
					}
			    	time=0;
		    	}
		    	time+=delta;
				return false;
			}
	    };
	    addAction(randomLights);
	    
	    //升级提示艺术字
	    TextureRegion upTopFontRegion;
	    // A type of 0 picks upTopFont0; any other value picks upTopFont1.
	    if(type!=0){
	    	upTopFontRegion=upTopFont1;
	    }else{
	    	upTopFontRegion=upTopFont0;
	    }
	    topFontActor=new TextureActor(upTopFontRegion, upTopFontRegion.getRegionWidth()/2, upTopFontRegion.getRegionHeight()/2);
	    topFontActor.setPosition(240, 700);
	    topFontActor.setVisible(false);
	    addActor(topFontActor);
	    
	    //上升名次框
		int upData = RankingData.getRK(nextStars)-RankingData.getRK(allStars);
		int upExceed = upData;
		Gdx.app.debug("RankingUp.init", "upData:"+upData+"nextStars"+nextStars +" allStars:"+allStars);
		int random = 0;
		// Under 403 stars, a random offset of up to ±400 per star gained is added and the result
		// is clamped at 0. upExceed then becomes increment*15*r plus that value, with r between 5
		// and 12. For example, an increment of 2, a difference of 3 and an offset of -500 give 0,
		// and r=8 gives 240. From 403 to 589 the offset is ±100 per star with no clamp. At 590 and
		// above the raw difference is kept.
		if(Global.getAllStars()<403){
			random = MathUtils.random(increment*-400, increment*400);
			upData+=random;
			Gdx.app.debug("RankingUp.init", "upData:"+upData +" random:" +random);
			if(upData<0){upData=0;}
			upExceed = (int)(increment*15*MathUtils.random(5f, 12f))+upData;
			Gdx.app.debug("RankingUp.init", "upStars:"+upExceed);
		}else if(Global.getAllStars()<590){
			random = MathUtils.random(increment*-100, increment*100);
			upData+=random;
			upExceed=upData;
		}
		System.out.println("RankingUp.init() increment"+increment +" :upData "+upData+" :random "+random);

		// Hidden and scaled to 0.3 around its centre until showRankBox() pops it in.
		outliftGroup = new Group();
		outliftGroup.setSize(480, 92);
		outliftGroup.setOrigin(240, 46);
		outliftGroup.setScale(0.3f);
		outliftGroup.setVisible(false);
		outliftGroup.setPosition(0, 425);
		addActor(outliftGroup);
	    
	    TextureActor bgOutlift = new TextureActor(outliftRegion);
	    bgOutlift.setPosition(37, 0);
	    outliftGroup.addActor(bgOutlift);
	    
	    // Rank for the new total, centred on x=232. The group's centre origin makes
	    // Util.autoScale() pulse it in place.
	    int ranking=RankingData.getRK(allStars);
	    rankingNumGroup = new Group();
	    GNumSprite rankingNumSprite = new GNumSprite(shuzissRegion,  ranking,-6);
	    float width=rankingNumSprite.getWidth();
	    float height=rankingNumSprite.getHeight();
	    rankingNumGroup.setOrigin(width/2, height/2);
	    rankingNumGroup.setPosition(232-width/2, -8);
	    rankingNumGroup.addActor(rankingNumSprite);
	    outliftGroup.addActor(rankingNumGroup);
	    
	    
	    // Displays upExceed, centred on x=270.
	    GNumSprite rankingSprite = new GNumSprite(shuzi3Region,upExceed,-8);
	    width=rankingSprite.getWidth();
	    height=rankingSprite.getHeight();
	    rankingSprite.setOrigin(width/2, height/2);
	    rankingSprite.setPosition(270-width/2, 48);
	    outliftGroup.addActor(rankingSprite);
	    
	    //创建粒子效果(散小星星)
	    numParticle = XparticleActor.getInstance("starshan",GameRank.effectAtlas);
	    numParticle.setPosition(240, 46);
	    outliftGroup.addActor(numParticle);
	    	    
	    
		//确定按钮
		sureButton = new ScaleButton();
		sureButton.setSize(185, 65);
		sureButton.setPosition(155, 665);
		sureButton.addActor(new TextureActor(suerbgRegion));
		sureButton.addActor(new TextureActor(suerRegion),45,12);
	    addActor(sureButton);   
	    // The origin is half of the 185x65 size, so the scale from 0.3 grows around the button's
	    // centre.
	    sureButton.setOrigin(92.5f, 32.5f);
	    sureButton.setScale(0.3f);
	    sureButton.setVisible(false);
		sureButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Util.getExit() runs before hide(), which then runs the caller's Runnable.
				Util.getExit();
				hide();
			   
			}
		});  
		showInfoBox();
		
	}	
	
	private void showInfoBox(){		
		// The animation chain is showInfoBox → showTitle → showRankBox → showSureButton. Each step
		// starts from the one-shot end action of the step before, so the confirm button appears last.
		Action upMoveAction= Actions.moveTo(25, 60, 0.35f,Interpolation.linear);
		Action upScaleAction=Actions.scaleTo(1f, 1f, 0.35f,Interpolation.linear);
		Action upScale =CustomActions.scaleTo(1.2f, 1.2f, 0.2f, CustomActions.linear);
		Action upEndAction= new Action(){
			public boolean act(float delta) {  
				bgRotation.setVisible(true);	//背景光圈显示	
				
				showTitle();
				
				// The count-up lasts 0.3 s per star gained, so an increment of 0 gives a
				// zero-length change.
				starNumSprite.addAction(Util.changeNumAction(starNumSprite,nextStars,allStars,(increment)*0.3f));
				// Returning true ends the action after one run, so the title and the count-up
				// start only once.
				return true;  
			}
		};
		Action allAction=Actions.sequence(Actions.parallel(upMoveAction,upScaleAction),upScale,upEndAction);
		upGroup.addAction(allAction);
	}
	
	private void showTitle(){
		Action upMoveAction= Actions.moveTo(240,390, 0.3f,Interpolation.linear);
		Action upEndAction= new Action(){
			public boolean act(float delta) {  
				showRankBox();
				return true;
			}
		};
		// Actions.show() makes the title visible before it slides from y=700 down to y=390 over
		// 0.3 s.
		Action allAction=Actions.sequence(Actions.show(),upMoveAction,upEndAction);
		topFontActor.addAction(allAction);
	}



	//提示框动作
	private void showRankBox(){	
		Action visible=Actions.visible(true);
		Action outliftBigAction=Actions.scaleTo(1.15f,1.15f,0.3f,Interpolation.linear);
		Action outliftAction=Actions.scaleTo(1f,1f,0.1f,Interpolation.linear);
		Action endAction=new Action(){
			public boolean act(float delta) {  
				rankingNumGroup.addAction(Util.autoScale());
				showSureButton();
				return true;
			} 
		};
		// Waits 0.2 s, shows the box, grows it from 0.3 to 1.15 over 0.3 s, settles it to 1 over
		// 0.1 s, then starts the number pulse and the button.
		Action allAction=Actions.sequence(Actions.delay(0.2f),visible,outliftBigAction,outliftAction,endAction);
	    outliftGroup.addAction(allAction);
	}
	//按钮动作
	private void showSureButton(){
		// Drops any action already on the button so that the reveal sequence does not run on top
		// of it.
		sureButton.clearActions();
		Action visible=Actions.visible(true);
		Action outliftBigAction=Actions.scaleTo(1.08f,1.08f,0.3f,Interpolation.linear);
		Action outliftAction=Actions.scaleTo(1f,1f,0.1f,Interpolation.linear);
		// Util.autoScale() comes last, so it starts only after the button has settled at scale 1.
		Action allAction=Actions.sequence(Actions.delay(0.05f),visible,outliftBigAction,outliftAction,Util.autoScale());
		sureButton.addAction(allAction);
	}
	
	/**
	 * 初始资源
	 */
	private void initRegion() {
		bjgRegion=GAssetsManager.getTextureRegion("bjg.png");	
		upRegion=GAssetsManager.getAtlasRegion("ui.pack", "sl");
		upTopFont0=GAssetsManager.getAtlasRegion("ui.pack", "gxndrph");
		upTopFont1=GAssetsManager.getAtlasRegion("ui.pack", "gxpmss");
		outliftRegion=GAssetsManager.getAtlasRegion("ui.pack", "gxgx");
		shuzissRegion=GAssetsManager.getAtlasRegion("ui.pack", "shuziss");
		shuzislRegion=GAssetsManager.getAtlasRegion("ui.pack", "shuzisl");
		shuzi3Region=GAssetsManager.getAtlasRegion("ui.pack", "shuzi3");
		suerbgRegion=GAssetsManager.getAtlasRegion("ui.pack", "01");
		starRegion=GAssetsManager.getAtlasRegion("ui.pack", "68");
		// Crops the 77x32 area at (0, 64) of 141.png as the button label.
		suerRegion=GRes.createRegionFromTextureRegion(GAssetsManager.getTextureRegion("141.png"), 0, 64, 77, 32);
		
		TextureRegion headRegion=GAssetsManager.getTextureRegion("touxiang.png");
		heads=new TextureRegion[10];
		// Cuts touxiang.png into two rows of five 75x75 heads, top row to 0–4 and bottom row to
		// 5–9. For example, i=2 gives heads[2] at (150, 0) and heads[7] at (150, 75).
		for(int i=0;i<5;i++){
			heads[i]=GRes.createRegionFromTextureRegion(headRegion, i*75, 0, 75, 75);
			heads[i+5]=GRes.createRegionFromTextureRegion(headRegion, i*75, 75, 75, 75);
		}
		
		font=GAssetsManager.getBitmapFont("name.fnt");	
	}
	
	/**
	 * 隐藏排名提升界面
	 */
	private void hide() {
		// The callback runs before the particles are freed and the group is removed.
		if(runnable!=null) runnable.run();
		for(XparticleActor particle:upParticle){
			if(particle!=null){
				particle.free();
				particle.remove();
			}
		}
		// Detaches from the stage only; the static reference keeps the object for reuse.
		remove();
	}
	
	/**
	 * 取得单例实例
	 */
	public static RankingUp show(Runnable runnable,int type) {	
		System.err.println("RankingUp.show() is null"+(rankingUp==null));
		if(rankingUp==null){
			rankingUp = new RankingUp();
		}
		// Always uses Ranking.meInfo. The new runnable is stored only after init() finishes, so
		// while init() runs the field still holds the previous callback.
		rankingUp.init(Ranking.meInfo,type);
		rankingUp.runnable=runnable;
		return rankingUp;
	}

	/**
	 * Glow behind the popup, hidden until the info box has finished its entrance.
	 */
	class BgRotation extends Actor{

		@Override
		public void act(float delta) {
			super.act(delta);
			// Turns 150 degrees per second, wrapped into 0–360; a 0.016 s frame adds 2.4 degrees.
			setRotation((getRotation()+150*delta)%360);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			//光背景绘制
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			Color color = getColor();
			batch.setColor(color.r,color.g,color.b, 0.8f*parentAlpha);
			// Drawn at 0.6 scale, rotating around the region's centre.
			batch.draw(bjgRegion, getX(), getY(),
					bjgRegion.getRegionWidth()/2,bjgRegion.getRegionHeight()/2,
					bjgRegion.getRegionWidth(), bjgRegion.getRegionHeight(),
					0.6f,0.6f, getRotation());
			// Restores normal alpha blending so the actors drawn after this one are not additive.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
}
