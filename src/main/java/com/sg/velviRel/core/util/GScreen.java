/*
 * Abstract base for libGDX screens that share one global GStage. Each frame render calls the
 * subclass's run hook, then acts and draws the stage. show resets the stage's listeners and
 * installs one gesture and one input listener that forward every event to the overridable g*
 * hooks, then loads assets and calls init unless prepare or creat already did so. hide calls
 * dispose and clears all stage layers, while pause and resume mute and restore sound. Static
 * helpers poll Gdx.input directly for code that does not use the listener hooks.
 */
package com.sg.velviRel.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.velviRel.core.transitions.GTransition;

/**
 * 界面父类，封装了一些常用的方法 例如:Key的监听消息,界面生命周期的管理;
 */
public abstract class GScreen implements Screen {
	/**
	 * Set through setGameInstance; the setScreen, loadScreen and isTransitionEnd methods
	 * dereference it.
	 */
	public GDirectedGame game;
	/**
	 * Copied into the stage clear color only in show, so a change after show takes effect at the
	 * next show.
	 */
	private Color color = new Color(0, 0, 0, 1);// 场景背景颜色
	/**
	 * Static, so one value is shared by every screen; refreshed in resize from Gdx.graphics rather
	 * than from the resize arguments.
	 */
	public static int viewportW;//屏幕宽 
	public static int viewportH;//屏幕高
	/**
	 * Set by creat so that the following show skips init; cleared again at the end of show.
	 */
	private boolean initialized;// 是否已初始化
	/**
	 * Set by prepare so that the following show skips loading; cleared again at the end of show.
	 */
	private boolean resouceIsloaded;//资源已加载了
	public boolean isDebug = false;

	/**
	 * 初始化界面资源
	 */
	public void loadAssets() {}
	/**
	 * 初始化
	 */public abstract void init();
	/**
	 * 释放资源的方式
	 */public abstract void dispose();
	/**
	 * 每一帧的循环,每帧都会回调的方法，可以在这里写一些更新逻辑等等,deltaTime不大于0时不会回调
	 * @param deltaTime 时间间隔
	 */
	public void run(float deltaTime) {}

	/**
	 * The flag is set before loadAssets, so the next show calls neither loadAssets nor
	 * GAssetsManager.finishLoading.
	 */
	void prepare() {
		resouceIsloaded = true;
		loadAssets();
	}

	/**
	 * 初始化游戏环境
	 */
	void creat() {
		// Lets the caller run init ahead of show; show then skips its own init call once.
		initialized = true;
		init();
	}

	public void setColor(Color bgColor) {
		this.color = bgColor;
	}

	/**
	 * 设置游戏实例
	 * @param game 
	 */
	protected void setGameInstance(GDirectedGame game) {
		this.game = game;
	}
	/**
	 * 转场动画是否完毕
	 * @return 
	 */
	public boolean isTransitionEnd(){
		return game.isTransitionEnd();
	}
	/**
	 * 和生命周期的render方法不同,此方法仅仅画不会进行动作的更新;
	 */
	public void draw() {
		GStage.render();
	}

	@Override
	public void render(final float delta) {
		// A delta of 0 or less skips the subclass update, but the stage still acts and draws so
		// the frame is still shown.
		if (delta > 0)
			run(delta);
		// Acting comes before drawing so the drawn frame reflects this frame's actions.
		GStage.act(delta);
		draw();
	}

	/**
	 * 设置当前的屏幕
	 * @param screen
	 */
	public void setScreen(GScreen screen) {
		game.setScreen(screen);
	}

	/**
	 * 带有转场动画切换
	 * @param nextscreen
	 * @param transation
	 */
	public void setScreen(GScreen nextscreen, GTransition transation) {
		game.setScreen(nextscreen, transation);
	}

	/**
	 * 加载屏幕
	 * @param nextScreen
	 * @param transation
	 * @param loadingActor
	 */
	public void loadScreen(GScreen nextScreen, GTransition transation,
			LoadScreen.LoadingActor loadingActor) {
		game.loadToScreen(nextScreen, transation, loadingActor);
	}
	
	/**
	 * 输出调试信息
	 * @param string
	 */
	public void debugPaint(String string) {
		if (isDebug) {
			System.out.println(string);
		}
	}

	@Override
	public void resize(int width, int height) {
		viewportW = Gdx.graphics.getWidth();
		viewportH = Gdx.graphics.getHeight();
	}

	@Override
	public final void show() {
		// show is final so this order always holds: stage reset, listeners, asset loading, then
		// init, which can rely on loaded assets.
		GStage.setClearColor(color);
		// Clearing first stops listeners from a previous screen, or a previous show of this one,
		// from piling up on the shared stage.
		GStage.clearListeners();
		initGestureProcessor();
		initInputProcessor();
		if (!resouceIsloaded) {
			loadAssets();
			// Called right after loadAssets and before init.
			GAssetsManager.finishLoading();
		}
		if (!initialized) {
			init();
		}
		// Both flags reset, so showing the same instance again reloads and reinitialises unless
		// prepare or creat is called again first.
		resouceIsloaded = false;
		initialized = false;
	}

	@Override
	public final void hide() {
		// The subclass releases its resources before the shared layers are cleared.
		dispose();
		GStage.clearAllLayers();
	}

	@Override
	public void pause() {
		// Both volumes go to 0 rather than stopping playback.
		GSound.setMusicVolume(0f);
		GSound.setSoundVolume(0f);
	}

	@Override
	public void resume() {
		// Always restores full volume 1, not whatever level was set before pause.
		GSound.setMusicVolume(1f);
		GSound.setSoundVolume(1f);
	}

	/**
	 * 初始化手势处理
	 */
	private void initGestureProcessor() {
		// A capture listener sees gestures during the capture phase, before actors under the touch
		// handle them; for every gesture except longPress the hook's return value is discarded.
		GStage.getStage().addCaptureListener(new ActorGestureListener() {

			/**
			 * 滑屏动作
			 */
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				gFling(velocityX, velocityY, button);
			}

			/**
			 * 长按
			 */
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				return gLongPress(x, y);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				gPan(x, y, deltaX, deltaY);
			}

			/**
			 * 手势
			 */
			@Override
			public void pinch(InputEvent event, Vector2 initialPointer1,
					Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
				gPinch(initialPointer1, initialPointer2, pointer1, pointer2);
			}

			/**
			 * 快速点击动作
			 */
			@Override
			public void tap(InputEvent event, float x, float y, int count,
					int button) {
				gTap(x, y, count, button);
			}

			/**
			 * 捏动作
			 */
			@Override
			public void zoom(InputEvent event, float initialDistance,
					float distance) {
				gZoom(initialDistance, distance);
			}
		});
	}

	/**
	 * 初始化输入处理
	 */
	private void initInputProcessor() {
		// Registered as a normal listener, so it handles events after any actor that stops them.
		GStage.getStage().addListener(new InputListener() {

			/**
			 * 按下按钮操作
			 */
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				return gKeyDown(keycode);
			}

			/**
			 * 按键点击,通常会在第三方键盘上才回调
			 */
			@Override
			public boolean keyTyped(InputEvent event, char character) {
				return gKeyTyped(character);
			}

			/**
			 * 按键抬起回调
			 */
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return gKeyUp(keycode);
			}

			/**
			 * 第一个点按下触发
			 */
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Coordinates are truncated to int, for example 12.7 becomes 12; returning true
				// here is what makes the stage send touchDragged and touchUp for that pointer to
				// this listener.
				return gTouchDown((int) x, (int) y, pointer, button);
			}

			/**
			 * 触控点移动回调
			 */
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				gTouchDragged((int) x, (int) y, pointer);
			}

			/**
			 * 触控点抬起
			 */
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				gTouchUp((int) x, (int) y, pointer, button);
			}

			/**
			 * 鼠标移动触发
			 */
			@Override
			public boolean mouseMoved(InputEvent event, float x, float y) {
				return gMouseMoved(event, x, y);
			}

			/**
			 * 点移动到单位的时候回调
			 */
			@Override
			public void enter(InputEvent event, float x, float y, int pointer,
					Actor fromActor) {
				gEnter(event, x, y, pointer, fromActor);
			}

			/**
			 * 点移出单位的时候回调
			 */
			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor toActor) {
				gExit(event, x, y, pointer, toActor);
			}

			/**
			 * 滚动回调
			 */
			@Override
			public boolean scrolled(InputEvent event, float x, float y,
					float amountX, float amountY) {
				// Only the vertical scroll amount reaches the hook, truncated to int; horizontal
				// scrolling is dropped.
				return gScrolled(event, x, y, (int) amountY);
			}
		});
	}

	// ==========以下是封装方法================================================

	/**
	 * 是否触碰
	 * @return 如果触碰 true
	 */
	public static boolean isTouched() {
		return Gdx.input.isTouched();
	}

	/**
	 * 是否触碰
	 * @param poniter 触点
	 * @return 如果触碰 true
	 */
	public static boolean isTouched(final int poniter) {
		return Gdx.input.isTouched(poniter);
	}

	/**
	 * 获取触屏指定点的x坐标
	 * @param pointer 触点
	 * @return 触屏 touch点的x坐标
	 */
	public static int getX(final int pointer) {
		// These read raw screen pixels from Gdx.input with the origin at the top left, unlike the
		// stage coordinates passed to the listener hooks.
		return Gdx.input.getX(pointer);
	}

	/**
	 * 获取触屏指定点的y坐标
	 * @param pointer 触点
	 * @return 触屏 touch点的y坐标
	 */
	public static int getY(final int pointer) {
		return Gdx.input.getY(pointer);
	}

	/**
	 * 一次有效触屏
	 * @return 是否创建了一次有效的触屏操作
	 */
	public static boolean isJustTouched() {
		return Gdx.input.justTouched();
	}

	/**
	 * 触屏x坐标
	 * @return touch点的x坐标
	 */
	public static int getX() {
		return Gdx.input.getX();
	}

	/**
	 * 触屏y坐标
	 * @return touch点的y坐标
	 */
	public static int getY() {
		return Gdx.input.getY();
	}

	/**
	 * 是否按了指定键
	 * @param keycode 键值
	 * @return 按下 true
	 */
	public static boolean isKeyPressed(int keycode) {
		return Gdx.input.isKeyPressed(keycode);
	}
	//==========以下是监听的方法,交给子类去复写======================================================
	/**
	 * 按键回调
	 * @param keycode 点击的键
	 */
	public boolean gKeyDown(int keycode) {
		// Default hooks handle nothing and return false, so the event continues to other
		// listeners.
		return false;
	}

	/**
	 * 抬起按键回调
	 * @param keycode 点击的键
	 */
	public boolean gKeyUp(int keycode) {
		return false;
	}

	/**
	 * Called when a key was typed.
	 * @param character The character
	 */
	public boolean gKeyTyped(char character) {
		return false;
	}

	/**
	 * Override and return true to also receive gTouchDragged and gTouchUp for the same pointer.
	 */
	public boolean gTouchDown(int x, int y, int pointer, int button) {
		return false;
	}

	public void gTouchUp(int x, int y, int pointer, int button) {

	}

	public void gTouchDragged(int screenX, int screenY, int pointer) {
	}

	public boolean gMouseMoved(InputEvent event, float x, float y) {
		return false;
	}

	public void gEnter(InputEvent event, float x, float y, int pointer,
			Actor fromActor) {
	}

	public void gExit(InputEvent event, float x, float y, int pointer,
			Actor toActor) {

	}

	/**
	 * Called when the mouse wheels scrolled. Not supported for the
	 * Android/iOS backends. (Used with the scroll wheel on the mouse)
	 * @param amount can be negative or positive
	 */
	public boolean gScrolled(InputEvent event, float x, float y, int amount) {
		return false;
	}

	/**
	 * 滑动回调
	 * @param velocityX
	 * @param velocityY
	 * @param button
	 * @return
	 */
	public boolean gFling(float velocityX, float velocityY, int button) {
		// Gesture defaults only print through debugPaint, which writes output only when isDebug is
		// true.
		debugPaint("fling 翻页动作 .............");
		return false;
	}

	public boolean gLongPress(float x, float y) {
		debugPaint("longPress 长按 .............");
		return false;
	}

	public boolean gPan(float x, float y, float deltaX, float deltaY) {
		debugPaint("pan 划屏动作.............");
		return false;
	}

	public boolean gPinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		debugPaint("pan 手指捏的动作.............");
		return false;
	}

	public boolean gTap(float x, float y, int count, int button) {
		// count is the number of consecutive taps, for example 2 for a double tap.
		debugPaint("tap 快速点击动作............." + count);
		return false;
	}

	public boolean gZoom(float initialDistance, float distance) {
		debugPaint("zoom.............");
		return false;
	}
}
