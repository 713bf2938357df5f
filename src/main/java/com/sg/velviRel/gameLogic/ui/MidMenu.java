/*
 * Runs the in-game pause menu as a singleton: show() creates it once, records the ui layer, and
 * rebuilds its buttons through init() on every call. Tapping the pause button, or the full-screen
 * tipGroup while the menu is open, goes through showButtonListener to showSetupUI(). That method
 * toggles between showIcon(), which moves the group to the sprite layer, grows the arc background
 * and pops the four buttons in one after another, and recover(), which returns the group to the ui
 * layer and slides the buttons out to tx,ty. isOpen records the current state, and isMoveTo blocks
 * further toggles until the final action of either animation sets it back to true.
 */
package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.velviRel.GMain;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GMessage;
import com.sg.velviRel.core.util.GSound;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.GameMap;
import com.sg.velviRel.gameLogic.GameRank;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.Util;
import com.sg.velviRel.gameLogic.base.ScaleButton;
import com.sg.velviRel.gameLogic.base.TextureActor;
import com.sg.velviRel.gameLogic.base.TextureButton;
import com.sg.velviRel.gameLogic.define.CustomActions;

public class MidMenu {
	/**完全关闭时候的坐标*/
	int tx = 410, ty = 0;
	int tx1 = 268, tx2 = 290, tx3 = 340, tx4 = 403;// 四个按钮的x坐标
	int ty1 = -2, ty2 = 60, ty3 = 105, ty4 = 123;// 四个按钮的y坐标
	/**
	 * Created by show(); remove() reads it directly, so it assumes show() has already run.
	 */
	private static MidMenu menu;

	/** 根组 */
	private Group group;

	/** 全屏点击层 */
	private Group tipGroup;
	
	
	/**
	 * Recreated in every init(); showButtonListener resets its actions and scale before each press
	 * animation.
	 */
	private ScaleButton pauseButton;
	
	/** 按钮:退出 */
	private TextureButton quit;

	/** 按钮:帮助 */
	private TextureButton help;

	/** 按钮:声音 */
	private TextureButton sound;

	/** 按钮:音乐 */
	private TextureButton music;

	/** 背景*/
	private TextureActor arcBg;
	

	/** 展开或回缩动画已完成，可以点击暂停按钮 */
	private boolean isMoveTo=true;

	/** 菜单是否展开 */
	private boolean isOpen;
	
	float time = 0;
	/**
	 * Must be set before init() runs, because init() adds group to it. show() assigns it before
	 * calling init(), and the one-argument constructor assigns it after this().
	 */
	private Group uiGroup;
	
	/** 显示按钮 */
	private InputListener showButtonListener = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// The click sound plays before the checks below, so a rejected tap still makes a
			// sound.
			GSound.playSound("button.mp3");
			// Returning false means scene2d will not deliver touchUp for this touch, so the
			// release animation below does not run either.
			if (!GameMap.isCtrl()||GameRank.isPaused) {
				return false;
			}
			// isMoveTo stays false until the end action in showIcon() or recover() fires, so
			// repeated taps during the 0.2–0.5 s animations are ignored.
			if (isMoveTo) {//展开的过程不能点击暂停按钮
				isMoveTo = false;
				pauseButton.clearActions();
				pauseButton.setScale(1);
				MainUI.downActions(pauseButton);
				showSetupUI();
				return true;
			}
			return false;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// Only reached when touchDown returned true; it cancels the press animation and plays
			// the release animation.
			pauseButton.clearActions();
			pauseButton.setScale(1);
			MainUI.upActions(pauseButton);
		}
	};

	/** 背景图片加载于内存 */
	private TextureRegion pauseRegion= GAssetsManager.getAtlasRegion("ui.pack", "22");//暂停图片
	private TextureRegion quitRegion= GAssetsManager.getAtlasRegion("ui.pack", "61");//退出图片
	private TextureRegion helpRegion= GAssetsManager.getAtlasRegion("ui.pack", "60");//帮助图片
	private TextureRegion soundRegion= GAssetsManager.getAtlasRegion("ui.pack", "58");//声音图片
	private TextureRegion musicRegion= GAssetsManager.getAtlasRegion("ui.pack", "59");//音乐图片
	private TextureRegion soundRegion_close= GAssetsManager.getAtlasRegion("ui.pack", "63");//声音——关闭图片
	private TextureRegion musicRegion_close = GAssetsManager.getAtlasRegion("ui.pack", "62");//音乐——关闭图片
	private TextureRegion arcRegion= GAssetsManager.getAtlasRegion("ui.pack", "menu1");//背景图片
	
	/** 得到管理单例 */
	public static MidMenu show() {
		// The instance is built only on the first call; later calls reuse it and just run init()
		// again.
		if (menu==null) {
			menu=new MidMenu();
			menu.uiGroup=GStage.getLayer(GLayer.ui);
		}
		menu.init();
		return menu;
	}
	
	/** 移除菜单 */
	public static void remove() {
		// Detaches both groups from whatever parent holds them, but the instance and its fields
		// remain for the next show().
		if (menu.group != null && menu.tipGroup != null) {
			menu.group.remove();
			menu.tipGroup.remove();
		}
	}

	
	/**
	 * Builds only the two empty groups; uiGroup and the buttons are filled in later, by show() or
	 * by the one-argument constructor.
	 */
	public MidMenu() {
		group = new Group();
		tipGroup = new Group();
	}
	public MidMenu(Group uiGroup){
		this();
		this.uiGroup=uiGroup;
		init();
	}

	/**
	 * 初始化
	 */
	public void init() {
		// Buttons from an earlier init() are dropped, so a repeated show() leaves one set.
		group.clearChildren();
		// Both groups start at size 0, so tipGroup catches no taps until showSetupUI() enlarges
		// it.
		group.setSize(0, 0);
		group.setPosition(0, 0);

		tipGroup.setSize(0, 0);
		tipGroup.setPosition(0, 0);

		quit = new TextureButton(quitRegion);
		help = new TextureButton(helpRegion);
		sound = new TextureButton(soundRegion);
		music = new TextureButton(musicRegion);
		
		// The buttons start at their open positions; recover() returns them here after hiding
		// them, so the next showIcon() only has to scale them.
		sound.setPosition(tx1, ty1);
		music.setPosition(tx2, ty2);
		help.setPosition(tx3, ty3);
		quit.setPosition(tx4, ty4);
		
		quit.setVisible(false);
		help.setVisible(false);
		sound.setVisible(false);
		music.setVisible(false);
	
		arcBg=new TextureActor(arcRegion);
		// With the origin at (209, 0) and a scale of 0.1, the arc grows out of that point when
		// showIcon() scales it to 1.
		arcBg.setOrigin(209, 0);
		arcBg.setPosition(271, 0);
		arcBg.setScale(0.1f);
		arcBg.setVisible(false);
		// 阻止按钮的触摸事件向上传递
		InputListener stopListener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.setBubbles(false);
				return true;
			}
		};
		help.addListener(stopListener);
		sound.addListener(stopListener);
		music.addListener(stopListener);
		quit.addListener(stopListener);
		
		// Sharing the pause listener means that, while the full-screen layer is open, a tap
		// anywhere outside the four buttons closes the menu.
		tipGroup.addListener(showButtonListener);
		
		group.addActor(arcBg);
		group.addActor(tipGroup);
		group.addActor(sound);
		group.addActor(music);
		group.addActor(help);
		group.addActor(quit);
		// The group starts on the ui layer; showIcon() puts it on the sprite layer and recover()
		// brings it back.
		uiGroup.addActor(group);
		System.out.println("MidMenu.init()");
		sound.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("button.mp3");
				MainUI.downActions(sound);
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// changeSound flips the setting, and resetIcon then picks the open or closed image
				// from Global.isSoundOpen.
				Global.changeSound();
				resetIcon();
				MainUI.upActions(sound);
			}
		});
		music.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("button.mp3");
				MainUI.downActions(music);
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Global.changeMusic();
				resetIcon();
				MainUI.upActions(music);
			}
		});
		
		help.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("button.mp3");
				MainUI.downActions(help);
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A new HelpGroup is built on every release and added to the ui layer.
				HelpGroup helpGroup = new HelpGroup();
				helpGroup.show();
				GStage.addToLayer(GLayer.ui, helpGroup);
				MainUI.upActions(help);
			}
		});
		/** 退出 */
		quit.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("button.mp3");
				MainUI.downActions(quit);
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Forcing isOpen to true makes showSetupUI() take its closing branch, so
				// Util.getExit() and the fold-up animation run before GMain.gameExit and
				// GMessage.gamePause.
				isOpen = true;
				showSetupUI();
				GMain.gameExit();
				GMessage.gamePause();
			}
		});
		
		pauseButton = new ScaleButton();
		pauseButton.addActor(new TextureActor(pauseRegion), 0, 0);
		pauseButton.setSize(70, 70);
		pauseButton.addListener(showButtonListener);
		pauseButton.setPosition(400, 3);
		group.addActor(pauseButton);
	}
	
	/**
	 * 重置图片
	 */
	private void resetIcon() {
		// Called when the menu opens and after every toggle, so each icon matches the current
		// flag.
		sound.setRegion(Global.isSoundOpen ? soundRegion : soundRegion_close);
		music.setRegion(Global.isMusicOpen ? musicRegion : musicRegion_close);
	}

	/**
	 * 添加图标在屏幕上
	 */
	private void showIcon() {
		// Puts the group on the sprite layer while the menu is open.
		GStage.addToLayer(GLayer.sprite, group);
		resetIcon();
		isOpen = true;
		arcBg.addAction(Actions.sequence(
				Actions.visible(true),
				Actions.scaleTo(1, 1, 0.1f)
		));// 整个背景块
		// Clears leftover actions, such as recover()'s moves or the looping scale, before the new
		// sequences start.
		sound.clearActions();
		music.clearActions();
		help.clearActions();
		quit.clearActions();
		// Each button shrinks to 0.1 in 0.01 s while still hidden, waits its own delay (0.1, 0.2,
		// 0.3 and 0.4 s for sound, music, help and quit), becomes visible, and grows to full size
		// in 0.1 s before the autoScaleAction starts.
		sound.addAction(Actions.sequence(
				Actions.scaleTo(0.1f, 0.1f, 0.01f),
				Actions.delay(0.1f),
				Actions.visible(true),
				Actions.scaleTo(1.0f, 1.0f, 0.1f),
				Util.autoScaleAction(-1, 1.03f, 0.97f, 1, CustomActions.linear)
			));
		
		music.addAction(Actions.sequence(
				Actions.scaleTo(0.1f, 0.1f, 0.01f),
				Actions.delay(0.2f),
				Actions.visible(true),
				Actions.scaleTo(1.0f, 1.0f, 0.1f),
				Util.autoScaleAction(-1, 1.03f, 0.97f, 1, CustomActions.linear)
			));
		
		help.addAction(Actions.sequence(
				Actions.scaleTo(0.1f, 0.1f, 0.01f),
				Actions.delay(0.3f),
				Actions.visible(true),
				Actions.scaleTo(1.0f, 1.0f, 0.1f),
				Util.autoScaleAction(-1, 1.03f, 0.97f, 1, CustomActions.linear)
			));
		
		quit.addAction(Actions.sequence(
				Actions.scaleTo(0.1f, 0.1f, 0.01f),
				Actions.delay(0.4f),
				Actions.visible(true),
				Actions.scaleTo(1.0f, 1.0f, 0.1f),
				new Action(){
					@Override
					public boolean act(float delta) {
						isMoveTo = true;
						return true;
					}
				},
				Util.autoScaleAction(-1, 1.03f, 0.97f, 1, CustomActions.linear)
			));
	}

	/**
	 * 回缩
	 */
	private void recover() {

		uiGroup.addActor(group);
		isOpen = false;
		// A scaleTo with no duration takes effect at once, so the arc shrinks and hides
		// immediately.
		arcBg.addAction(Actions.sequence(
				Actions.scaleTo(0.1f, 0.1f),
				Actions.visible(false)));// 整个背景块
		// Each button moves to (410, 0) in 0.1 s, is hidden, then moves back to its open position
		// over another 0.1 s while invisible.
		quit.addAction(Actions.sequence(Actions.moveTo(tx, ty, 0.1f),Actions.visible(false),Actions.moveTo(tx4, ty4, 0.1f)));
		help.addAction(Actions.sequence(Actions.moveTo(tx, ty, 0.1f),Actions.visible(false), Actions.moveTo(tx3, ty3, 0.1f)));
		music.addAction(Actions.sequence(Actions.moveTo(tx, ty, 0.1f),Actions.visible(false), Actions.moveTo(tx2, ty2, 0.1f)));
		// Only sound's sequence carries the end action, which clears the toggle lock after 0.2 s.
		sound.addAction(Actions.sequence(Actions.moveTo(tx, ty, 0.1f),Actions.visible(false),Actions.moveTo(tx1, ty1, 0.1f),new Action(){
			@Override
			public boolean act(float delta) {
				isMoveTo = true;
				return true;
			}
		}));
	}

	/** 显示设置面板 */
	private void showSetupUI() {
		if (isOpen) {
			tipGroup.setSize(0, 0);
			Util.getExit();//移除面板，关闭界面
			recover();//回缩到小图标
		} else {
			// The back key's close is registered with Util.addExit here, and the closing branch
			// calls Util.getExit().
			Util.addExit(new Runnable(){
				@Override
				public void run() {
					tipGroup.setSize(0, 0);
					recover();
				}
			});
			// At 480x848 the layer covers the whole screen, so a tap outside the buttons reaches
			// showButtonListener.
			tipGroup.setSize(480, 848);//放大到全屏点击层
			showIcon();//在屏幕上显示菜单面板
		}
	}
}
