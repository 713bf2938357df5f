/*
 * Builds the map-screen overlay: a group of ScaleButton widgets for lives, money, shop, luck and
 * collection, each assembled from TextureActor layers at fixed offsets, with a SetupUI added last.
 * The constructor does all layout once through init(). After that, act() runs each frame and
 * copies Global.life, Global.money and a countdown into the three GNumSprite fields, so those
 * sprites must exist before the first act(). Every button listener only returns true from
 * touchDown, which claims the touch and does nothing else.
 */
package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.velviRel.core.exSprite.GNumSprite;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.base.ScaleButton;
import com.sg.velviRel.gameLogic.base.TextureActor;

public class MapUI extends Group{
	/**
	 * The three number sprites are created in init() and rewritten on every act(): lifeNum with
	 * Global.life, lifeTimeNum with the mm:ss countdown, and moneyNumSprite with Global.money.
	 */
	private GNumSprite lifeNum;
	private GNumSprite lifeTimeNum;
	private GNumSprite moneyNumSprite;
	
	/**
	 * These regions are loaded by field initialisers, which run before the constructor body calls
	 * init(), so they are ready when init() builds the actors from them.
	 */
	private TextureRegion lifeRegion=GAssetsManager.getTextureRegion("mapUI/13.png");//地图界面-生命图片
	private TextureRegion moneyRegion=GAssetsManager.getTextureRegion("mapUI/14.png");//地图界面-钱图标
	private TextureRegion addRegion=GAssetsManager.getTextureRegion("mapUI/16.png");//地图界面-加图标
	private TextureRegion timeNumRegion=GAssetsManager.getTextureRegion("mapUI/shuzi15.png");//地图界面-时间数字
	private TextureRegion NumerRegion=GAssetsManager.getTextureRegion("mapUI/sz.png");//地图界面-数字
	private TextureRegion haloBgRegion=GAssetsManager.getTextureRegion("mapUI/15.png");
	
	private TextureRegion shopIconRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn012.png");
	private TextureRegion shopRegion=GAssetsManager.getTextureRegion("mapUI/49.png");

	private TextureRegion giftIconRegion=GAssetsManager.getTextureRegion("mapUI/item0.png");
	private TextureRegion giftRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn014.png");
	
	private TextureRegion starRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn013.png");
	private TextureRegion starIconRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn010.png");
	
	private TextureRegion luckRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn007.png");
	private TextureRegion luckIconRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn006.png");
	
	private TextureRegion collectRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn009.png");
	private TextureRegion collectIconRegion=GAssetsManager.getTextureRegion("mapUI/mainbtn008.png");
	/**
	 * Static, so each new MapUI replaces it with its own SetupUI instance.
	 */
	private static SetupUI setupUI;
	
	public MapUI(){
		init();
	}
	
	private void init() {
		ScaleButton lifeButton=new ScaleButton();
		
		// Timer digits use ":" as the separator; the count below is drawn with the other digit
		// image. act() shows the player's values in both.
		lifeTimeNum = GNumSprite.getNumSprite(timeNumRegion,
				"00:00", ":", -1, (byte) 4);
		lifeNum=GNumSprite.getNumSprite(NumerRegion,
				"9", null, -5, (byte) 1);
		lifeButton.setSize(120, 120);
		lifeButton.setOrigin(60, 60);
		// Works out to (10, 14), which puts the life button near the left edge of the bottom
		// strip.
		lifeButton.setPosition(-110+120, 0+14);
		// Children are drawn in the order they are added, so the halo goes first and the heart,
		// plus sign and both numbers are layered on top of it.
		lifeButton.addActor(new TextureActor(haloBgRegion), -5, -5);
		lifeButton.addActor(new TextureActor(lifeRegion), 20, 33);
		lifeButton.addActor(new TextureActor(addRegion), 50, 5);
		lifeButton.addActor(lifeTimeNum, 45, 85);
		lifeButton.addActor(lifeNum, 28, 52);
		
		// Returning true makes scene2d route the rest of this pointer's events to the listener, so
		// the tap is consumed here even though nothing else runs.
		lifeButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		addActor(lifeButton);
		ScaleButton moneyButton=new ScaleButton();
		moneyButton.setSize(120, 120);
		moneyButton.setOrigin(60, 60);
		// Works out to (398, 14). The halo below is shifted to -20 rather than -5 to line up under
		// the wider money text.
		moneyButton.setPosition(290+108, 0+14);
		moneyButton.addActor(new TextureActor(haloBgRegion), -20, -5);
		moneyButton.addActor(new TextureActor(moneyRegion), 5, 28);
		moneyButton.addActor(new TextureActor(addRegion), 50, 5);
		
		// The money text starts from Global.money; act() keeps it current.
		moneyNumSprite=GNumSprite.getNumSprite(timeNumRegion,
				Global.money, ":", -1, (byte) 7);
		// Placed at (65, 85) inside the button, the same height as the life timer at (45, 85).
		moneyButton.addActor(moneyNumSprite, 65, 85);
		moneyButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		addActor(moneyButton);
		
		// The shop button is a small icon with its label drawn above at y offset 25.
		ScaleButton shopButton=new ScaleButton();
		shopButton.setSize(65, 55);
		shopButton.setOrigin(25, 25);
		shopButton.setPosition(35, 180);
		shopButton.addActor(new TextureActor(shopIconRegion), 0, 0);
		shopButton.addActor(new TextureActor(shopRegion), -8, 25);
		shopButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		addActor(shopButton);
		ScaleButton giftButton=new ScaleButton();
		giftButton.setSize(84, 80);
		giftButton.setOrigin(42, 40);
		giftButton.setPosition(290+108, 180);

		giftButton.addActor(new TextureActor(giftIconRegion), 0, 0);
		giftButton.addActor(new TextureActor(giftRegion), -2, 25);
		giftButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		ScaleButton starButton=new ScaleButton();
		starButton.setSize(64, 60);
		starButton.setOrigin(32, 20);
		starButton.setPosition(35, 280);
		starButton.addActor(new TextureActor(starIconRegion), 0, 0);
		starButton.addActor(new TextureActor(starRegion), -5, 15);
		starButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
		});
		ScaleButton luckButton=new ScaleButton();
		luckButton.setSize(64, 53);
		luckButton.setOrigin(32, 26);
		luckButton.setPosition(290+108, 180);
		luckButton.addActor(new TextureActor(luckIconRegion), 0, 0);
		luckButton.addActor(new TextureActor(luckRegion), 2, 15);
		luckButton.addListener(new InputListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
		});
		addActor(luckButton);
		ScaleButton collectButton=new ScaleButton();
		collectButton.setSize(64, 78);
		collectButton.setOrigin(32, 30);
		collectButton.setPosition(35, 380);
		collectButton.addActor(new TextureActor(collectIconRegion), 0, 0);
		collectButton.addActor(new TextureActor(collectRegion));
		collectButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
		});
		addActor(collectButton);
		// Added last, so it draws above every button and is hit-tested before them where they
		// overlap.
		setupUI=new SetupUI();
		addActor(setupUI);
	}
	
	
	
	/** Each frame: the lives that came back, the time until the next one ("00:00" while full), and the money. */
	@Override
	public void act(float delta) {
		// super.act runs child actions, such as the button scale animations, before the displayed
		// values are refreshed.
		super.act(delta);
		// The result of Global.time is divided by 1000 and then split into minutes and seconds;
		// for example, 125000 gives s = 125 and the text "02:05".
		long s = Global.time(300000L) / 1000;
		lifeNum.setNum(Global.life);
		// While life has reached life_max, the countdown is ignored and the timer reads "00:00".
		lifeTimeNum.setNum(Global.life < Global.life_max ? String.format("%02d:%02d", s / 60, s % 60) : "00:00");
		moneyNumSprite.setNum(Global.money);
	}
}
