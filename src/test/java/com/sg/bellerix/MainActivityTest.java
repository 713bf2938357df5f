/*
 * Robolectric tests of the Android host: launch wiring, pay status answers, operator detection
 * from the SIM, native dialogs, toast, vibration, the exit reminder alarm, the notifier service
 * and analytics logging. Each test launches through Phone and drives the game side through
 * GMessage or game classes. It calls Phone.idle() so posted work finishes, then checks shadows or
 * logs. restore resets the static state the tests change.
 */
package com.sg.bellerix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.sg.velviRel.Count;
import com.sg.velviRel.GMain;
import com.sg.velviRel.core.util.GMessage;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.ItemTeach;
import com.sg.velviRel.gameLogic.base.LisDialog;
import com.sg.velviRel.gameLogic.ui.LessLife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	/**
	 * Records callback names in order, shared by the notice and the test dialogs, so one string
	 * assertion checks the whole sequence.
	 */
	private final StringBuilder calls = new StringBuilder();
	private final GMessage.NoticeInterface notice = new GMessage.NoticeInterface() {
		public void sendSuccess() {
			calls.append("success ");
		}

		public void sendFail() {
			calls.append("fail ");
		}

		public void sendCancel() {
			calls.append("cancel ");
		}
	};

	@Before
	public void launch() {
		activity = Phone.launch();
	}

	@After
	public void restore() {
		// Puts back the pay status that eachPayStatusHasItsAnswer changes, plus the reminder flag
		// and lives.
		DKPlatform.statusCode = 3014;
		LessLife.isRemind = true;
		Global.life = Global.life_max;
	}

	/**
	 * Keeps just the message texts under the tag, in order, so tests can call contains on plain
	 * strings.
	 */
	private static List<String> logs(String tag) {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			logs.add(item.msg);
		}
		return logs;
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Text of the first notification posted; fails with an exception if none was posted.
	 */
	private String notified() {
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/**
	 * The shared exit check: the phone reports the exit, the activity is finishing and the exit
	 * toast was the last one shown.
	 */
	private void exit() {
		GMessage.exit();
		Phone.idle();
		assertTrue(Phone.exited && activity.isFinishing());
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launchStartsPaySdkAnalyticsAndGame() {
		// Checks that the application, the libgdx listener, the message bridge and the analytics
		// instance are all wired, and then the launch log lines.
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertTrue(activity.getApplicationListener() instanceof GMain);
		assertTrue(new GMessage().getMessage() instanceof AndroidMessage);
		assertSame(Statistics.getInstance(), GMessage.getCount());
		assertEquals(-1, GMessage.simId());
		assertTrue(logs("MainActivity").contains("bggameInit success"));
		assertTrue(logs("TalkingData").containsAll(Arrays.asList("init YOUR_TALKINGDATA_APP_ID yd",
				"setAccountType ANONYMOUS", "setGameServer 移动MM", "onResume")));
	}

	@Test
	public void buyingIsUnpaidByDefault() {
		// With the status left at its default, the purchase answers sendCancel and shows the
		// closing toast.
		GMessage.send(GMessage.m1, notice);
		Phone.idle();
		assertEquals("cancel ", calls.toString());
		assertEquals("玩家关闭支付中心", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachPayStatusHasItsAnswer() {
		// Codes and texts line up by index, and the index also serves as the item id sent. Only
		// the first code reports success; all the others, the unknown 0 included, report cancel.
		int[] codes = { 3010, 3011, 3012, 3013, 3015, 0 };
		String[] texts = { "购买成功!", "购买失败", "玩家取消支付", "购买出现异常", "用户透传数据不合法", "未知情况" };
		for (int i = 0; i < codes.length; i++) {
			calls.setLength(0);
			DKPlatform.statusCode = codes[i];
			GMessage.send(i, notice);
			Phone.idle();
			assertEquals(i == 0 ? "success " : "cancel ", calls.toString());
			assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void operatorComesFromTheImsiPrefix() {
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// IMSI prefixes map by index to operator ids 0, 1 or 2. An unknown prefix or a null IMSI
		// gives -1. Each IMSI is the assertion message, so a failure names it.
		String[] imsi = { "460001", "460021", "460071", "8986001", "460031", "460051", "460011", "460061", "310260", null };
		int[] operator = { 0, 0, 0, 0, 1, 1, 2, 2, -1, -1 };
		sim.setSimState(TelephonyManager.SIM_STATE_READY);
		for (int i = 0; i < imsi.length; i++) {
			sim.setSubscriberId(imsi[i]);
			assertEquals(imsi[i], operator[i], MainActivity.getOperatorId());
		}
		// A prefix that alone maps to 2 gives -1 once the SIM is absent, so the SIM state outranks
		// the IMSI.
		sim.setSubscriberId("460011");
		sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(-1, MainActivity.getOperatorId());
	}

	/**
	 * Makes a dialog whose info() sets the given title, negative text and cancelable flag and logs
	 * "info"; each callback logs its own name.
	 */
	private LisDialog dialog(final String head, final String no, final boolean cancel) {
		return new LisDialog() {
			public void info() {
				title = head;
				message = "要退出吗?";
				positiveText = "是";
				negativeText = no;
				cancelable = cancel;
				calls.append("info ");
			}

			public void positive() {
				calls.append("positive ");
			}

			public void negative() {
				calls.append("negative ");
			}

			public void cancel() {
				calls.append("cancel ");
			}
		};
	}

	@Test
	public void dialogsShowTheirTextAndAnswerTheListener() {
		GMessage.GMessageInterface message = new GMessage().getMessage();
		// The string overload shows a message only.
		message.showDialog("网络不可用");
		Phone.idle();
		assertEquals("网络不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		message.showDialog(dialog("退出", "否", true));
		Phone.idle();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(shown).getTitle());
		shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle();
		// info ran once before building and only the positive callback fired, after which the
		// dialog closed.
		assertEquals("info positive ", calls.toString());
		assertFalse(shown.isShowing());
	}

	@Test
	public void dialogNegativeAndCancelCallBackOnlyWhenGiven() {
		// Three dialogs in turn: negative button, cancel, and one with no title or negative text
		// that is not cancelable. Each logs info and then at most its own callback.
		MainActivity.showDialog(dialog("退出", "否", true));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Phone.idle();
		MainActivity.showDialog(dialog("退出", "否", true));
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Phone.idle();
		MainActivity.showDialog(dialog(null, null, false));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// A null negative text leaves the negative button hidden.
		assertEquals(View.GONE, shown.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		shown.cancel();
		Phone.idle();
		// Cancelling in code a dialog built with cancelable false logs no cancel callback.
		assertEquals("info negative info cancel info ", calls.toString());
	}

	@Test
	public void toastVibrateMoreGamesAndVersion() {
		GMessage.toast("你好", Toast.LENGTH_SHORT);
		GMessage.vibrator(new long[] { 0, 200 }, -1);
		GMessage.moreGame();
		Phone.idle();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new long[] { 0, 200 }, shadowOf(activity.getVibrator()).getPattern());
		// moreGame starts a view intent for a web address.
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://wapgame.189.cn", web.getDataString());
		assertEquals("1.0", GMessage.getVersionName());
	}

	@Test
	public void pauseThenExitRemindsOfFullLives() {
		GMessage.gamePause();
		Phone.idle();
		assertTrue(logs("MainActivity").contains("bggamePause success"));
		LessLife.isRemind = true;
		// Three lives short with the reminder on: exit must schedule one alarm, carrying notifier
		// id 0, due after just under 2 × 300000 ms and at most 3 × 300000 ms.
		Global.life = Global.life_max - 3;
		exit();
		ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(0, shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1));
		long in = alarm.triggerAtTime - System.currentTimeMillis();
		assertTrue(in + "", in > 2 * 300000L - 1000 && in <= 3 * 300000L);
	}

	@Test
	public void exitRemindsOnlyWhenAskedAndLivesAreShort() {
		// Two cases that must not schedule: the reminder off with a life short, and the reminder
		// on with lives full.
		boolean[] remind = { false, true };
		int[] life = { Global.life_max - 1, Global.life_max };
		for (int i = 0; i < remind.length; i++) {
			LessLife.isRemind = remind[i];
			Global.life = life[i];
			exit();
		}
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void notificationAlarmStartsTheServiceAndCancels() {
		// Schedules notification id 1 for 60000 ms ahead and builds the service from the alarm's
		// saved intent to check the text it posts. Passing false then must leave no alarm.
		GMessage.notification(true, 1, 60000);
		Phone.idle();
		ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		long in = alarm.triggerAtTime - System.currentTimeMillis();
		assertTrue(in > 59000 && in <= 60000);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		Robolectric.buildService(NotifierService.class, intent).create().startCommand(0, 1);
		assertEquals("倒计时结束，点我继续游戏开始挑战", notified());
		GMessage.notification(false, 1, 0);
		Phone.idle();
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void serviceShowsTheTextForItsId() {
		// Each id starts the service directly, and its text is read from the notification posted.
		int[] ids = { 0, 1, 5 };
		String[] texts = { "生命值已经满了，点我开始游戏", "倒计时结束，点我继续游戏开始挑战", "点我继续游戏" };
		for (int i = 0; i < ids.length; i++) {
			Intent intent = new Intent(activity, NotifierService.class).putExtra("id", ids[i]);
			Robolectric.buildService(NotifierService.class, intent).create().startCommand(0, i);
			assertEquals(texts[i], notified());
		}
	}

	@Test
	public void analyticsReachTalkingData() {
		// Level, charge request and the start and end of task 8 all reach the analytics log; task
		// 8 shows as 007, matching the table checked next.
		Count count = GMessage.getCount();
		count.setLevel(3);
		count.onChargeRequest("o1", "20金币", 2, "CNY", 20, "baidu");
		ItemTeach.onTask(8, true);
		ItemTeach.onTask(8, false);
		assertTrue(logs("TalkingData").containsAll(Arrays.asList("setLevel 3",
				"onChargeRequest o1 20金币 2.0 CNY 20.0 baidu", "onBegin 007", "onCompleted 007")));
	}

	@Test
	public void tasksMapToIdsWithGaps() {
		// Task indexes map in order to three-digit ids, and "-" marks an index that logs nothing.
		// The log is cleared each round, so every check sees one call.
		String[] ids = "000 001 002 003 004 005 006 - 007 008 009 - - 010 - 011 - 012 - 013 014 -".split(" ");
		for (int i = 0; i < ids.length; i++) {
			ShadowLog.clear();
			ItemTeach.onTask(i, true);
			assertEquals(ids[i].equals("-") ? "[]" : "[onBegin " + ids[i] + "]", logs("TalkingData").toString());
		}
	}
}
