// Stand-in for the phone's render thread (a device): Robolectric has no GL thread, so this one drives libGDX's
// AndroidGraphics by hand, passes taps and the back key in through the activity's view, and prints what the app shows.
package phone;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.sg.bellerix.MainActivity;
import com.sg.velviRel.GMain;

public class Phone {
	/** Game time one frame takes, in seconds. */
	public static final float FRAME = 1 / 30f;
	private static MainActivity activity;
	private static AndroidGraphics graphics;
	private static GL10 gl;
	private static Object screen;
	private static int toasts, dialogs, notifications;
	/** True once the app has ended its process (System.exit while the main looper runs). */
	public static boolean exited;
	/** Game seconds the frames have run since launch. */
	public static float time;
	private static boolean looping;
	private static final Field LAST_FRAME_TIME;

	static {
		try {
			LAST_FRAME_TIME = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			LAST_FRAME_TIME.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
	}

	static {
		// The phone's process ends where the app calls System.exit; the test JVM goes on.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				if (looping) {
					throw new SecurityException("exit " + status);
				}
			}
		});
	}

	/** Launches MainActivity as the phone does, and creates the game's surface. */
	public static MainActivity launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = Gl.create();
		graphics.onSurfaceCreated(gl, null);
		Gdx.gl = Gdx.gl20 = (GL20) gl;
		graphics.onSurfaceChanged(gl, 480, 848);
		screen = null;
		exited = false;
		time = 0;
		toasts = dialogs = notifications = 0;
		idle();
		return activity;
	}

	public static GMain game() {
		return (GMain) activity.getApplicationListener();
	}

	/** Runs frames for the given seconds of game time. */
	public static void frames(float seconds) {
		for (float t = 0; t < seconds && !exited; t += FRAME) {
			try {
				LAST_FRAME_TIME.setLong(graphics, System.nanoTime() - (long) (FRAME * 1e9));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			graphics.onDrawFrame(gl);
			time += FRAME;
			idle();
		}
	}

	/** Taps at stage coordinates (the stage fills the 480x848 surface), then runs a few frames. */
	public static void tap(float x, float y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(FRAME);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		frames(0.1f);
	}

	/** Presses and releases the back key on the activity's window. */
	public static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.1f);
	}

	/** Runs the main looper's messages, then prints each new screen, toast, dialog and notification. */
	public static void idle() {
		looping = true;
		try {
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException e) {
			exited = true;
		} finally {
			looping = false;
		}
		Object now = game().getScreen();
		if (now != null && now != screen) {
			System.out.println("screen: " + now.getClass().getSimpleName());
		}
		screen = now;
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogs < shown.size(); dialogs++) {
			android.app.AlertDialog dialog = (android.app.AlertDialog) shown.get(dialogs);
			System.out.println("dialog: " + shadowOf(dialog).getMessage());
		}
		List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		for (; notifications < posted.size(); notifications++) {
			System.out.println("notification: " + posted.get(notifications).extras.getCharSequence(Notification.EXTRA_TEXT));
		}
	}
}
