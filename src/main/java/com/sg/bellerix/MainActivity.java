/*
 * Hosts the libGDX game GMain on Android and carries out the platform requests the game makes
 * through GMessage. onCreate installs an AndroidMessage as the GMessage bridge and the Statistics
 * singleton as its counter, reads the SIM operator to pick a channel, then starts the DKPlatform
 * SDK. AndroidMessage posts numbered messages to the static handler, which dispatches each one to
 * a static helper for payment, dialogs, toasts, pause, exit or alarm notifications. Every helper
 * relies on the static me and context fields set in onCreate.
 */
package com.sg.bellerix;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;
import com.sg.velviRel.GMain;
import com.sg.velviRel.core.util.GMessage;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.Util;
import com.sg.velviRel.gameLogic.base.LisDialog;
import com.sg.velviRel.gameLogic.ui.LessLife;

import org.json.JSONObject;

public class MainActivity extends AndroidApplication {
	public static MainActivity me;
	public static Context context;

	/**
	 * Codes shared with AndroidMessage, each selecting one case in handler.handleMessage, so a new
	 * request needs a code here and a matching case there.
	 */
	public static final int Message_FeeById = 1, Message_Show = 2, Message_GamePause = 3, Message_Exit = 4,
			Message_MoreGame = 5, Message_Toast = 6, Message_Dialog = 7, Message_SendNotification = 8,
			Message_CancelNotification = 9;
	/**
	 * Holds getOperatorId's result: 0, 1 or 2 for a matched IMSI prefix, or -1 when the SIM is not
	 * ready or no prefix matches.
	 */
	private static int simId;
	private static final String TAG = MainActivity.class.getName();

	// 渠道标示
	private static String channelId = "";

	private static String serverId = "";
	/**
	 * Created without a Looper argument, so it binds to the thread that initializes this class,
	 * which is the main thread when the system creates the activity; requests posted from the game
	 * thread therefore show dialogs and toasts on the UI thread.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Message_FeeById: {
				int id = msg.arg1;
				feeBaidu(id);
			}
				break;
			case Message_Show: {
				String string = (String) msg.obj;
				showString(string);
			}
				break;
			case Message_GamePause: {
				gamePause();
			}
				break;
			case Message_Exit: {
				exitGame();
			}
				break;
			case Message_MoreGame: {
				moreGame();
				break;
			}
			case Message_Toast: {
				int time = msg.arg1;
				String msgString = (String) msg.obj;
				toast(msgString, time);
				break;
			}
			case Message_Dialog: {
				LisDialog ld = (LisDialog) msg.obj;
				showDialog(ld);
				break;
			}
			case Message_SendNotification: {
				int id = msg.arg1;
				// obj holds the delay as a Long, so this cast unboxes it back to milliseconds.
				long time = (Long) msg.obj;
				sendNotification(time, id);
				break;
			}
			case Message_CancelNotification: {
				int id = msg.arg1;
				cancelNotification(id);
				break;
			}
			default:
				break;
			}
		}
	};
	// 百度计费道具ID
	private static String[] baiduID = { "4323", "4324", "4325", "4340", "4341", "4343", "4344", "4345", "4346", "4347",
			"4348", "4349", "4350", "4351", "4352", "4354", "4355", "4356", "4357" };

	// 商品名称
	private static String[] baiduSDKName = { "20金币", "40金币", "80金币", "100金币", "150金币", "290金币", "当天第一次增加5步", "移动次数",
			"法外时间", "延缓爆炸", "白金锤子", "神奇魔棒", "自由交换", "体验礼包", "闯关神器包", "超值大礼包", "有钱任性礼包", "666金币，68金币，28金币，2h无限生命", "限时折扣礼包" };

	private static final String mm_PAYCODE = "30000895248";

	private static final String mm_APPID = "YOUR_MM_APP_ID";

	private static final String mm_APPKEY = "YOUR_MM_APP_KEY";

	// MM计费代码
	private static final String[] mmPayCode = { mm_PAYCODE + "001", mm_PAYCODE + "002", mm_PAYCODE + "003",
			mm_PAYCODE + "004", mm_PAYCODE + "005", mm_PAYCODE + "006", mm_PAYCODE + "007", mm_PAYCODE + "008",
			mm_PAYCODE + "009", mm_PAYCODE + "010", mm_PAYCODE + "011", mm_PAYCODE + "012", mm_PAYCODE + "013",
			mm_PAYCODE + "014", mm_PAYCODE + "015", mm_PAYCODE + "016", mm_PAYCODE + "017", mm_PAYCODE + "018",
			mm_PAYCODE + "019" };

	// 商品价格
	private static float[] itemFee = { 2, 4, 8, 10, 15, 29, 1, 5, 5, 5, 6, 6, 9, 0.1f, 15, 29, 29, 29, 4 };

	private static String[] baiduFee = { "2", "4", "8", "10", "15", "29", "1", "5", "5", "5", "6", "6", "9", "0.01",
			"15", "29", "29", "29", "4" };

	// 商品数量
	private static float[] itemNum = { 20, 40, 90, 115, 180, 360, 0, 0, 0, 0, 0, 0, 0, 108, 188, 288, 0, 762, 0 };

	private static final String appID = "YOUR_TALKINGDATA_APP_ID";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before getOperatorId, which reads the telephony service through it.
		context = this;
		me=this;
		simId = getOperatorId();
		GMessage.setMessage(new AndroidMessage());
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		initServer();
		initialize(new GMain(), cfg);
		// This must run before Statistics.init, because it fills channelId, which init passes to
		// the analytics SDK; it also recomputes simId.
		initSimIdAtIMSI();
		Statistics.getInstance().init(context, appID, channelId);
		GMessage.setCount(Statistics.getInstance());
		// setGameServer writes to the account that init creates, so it must follow init.
		Statistics.getInstance().setGameServer(serverId);
		
		initSDK();
		setLogLevel(LOG_DEBUG);

	}

	@Override
	protected void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
		super.onPause();
		Statistics.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
		super.onResume();
		Statistics.getInstance().onResume();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the activity by itself; it only runs the
		// game's exit runnable when Util.isExit() is false and a runnable is set.
		if (!Util.isExit()) {
			Runnable runnable = Util.getExit();
			if (runnable != null) {
				runnable.run();
			}
		}
	}

	public static void gamePause() {
		DKPlatform.getInstance().bdgamePause(me, new IDKSDKCallBack() {
			public void onResponse(String response) {
				Log.d("MainActivity", "bggamePause success");
			}
		});
	}

	public static void exitGame() {
		DKPlatform.getInstance().bdgameExit(me, new IDKSDKCallBack() {
			public void onResponse(String response) {
				// The reminder delay is (life_max - life - 1) × 300000 ms plus
				// Global.time(300000L): with life_max 5 and life 3 that gives 300000 ms plus that
				// call's result, and id 0 selects NotifierService's first message.
				if (LessLife.isRemind &&Global.life<Global.life_max) {
					sendNotification((Global.life_max - Global.life-1)*300000L+Global.time(300000L), 0);
				}
				Toast.makeText(context, "退出游戏", Toast.LENGTH_LONG).show();
				me.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
	}

	protected static void moreGame() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wapgame.189.cn"));
		context.startActivity(intent);
	}

	protected static void showString(String string) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(string);
		// Both buttons only dismiss the dialog, so the caller gets no result back.
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	protected static void showDialog(final LisDialog ld) {
		ld.info();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// A null title or button text leaves that part out of the dialog.
		if (ld.getTitle() != null) {
			builder.setTitle(ld.getTitle());
		}
		builder.setMessage(ld.getMessage());
		if (ld.getNegative() != null) {
			builder.setNegativeButton(ld.getNegative(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ld.negative();
					dialog.dismiss();
				}
			});
		}
		if (ld.getPositive() != null) {
			builder.setPositiveButton(ld.getPositive(), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					ld.positive();
					dialog.dismiss();
				}
			});
		}
		// With isCancel() false no listener is set, yet the builder stays cancelable, so a dialog
		// closed with back calls nothing on ld.
		if (ld.isCancel()) {
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					ld.cancel();
					dialog.dismiss();
				}
			});
		}

		builder.create().show();
	}

	protected static void toast(String string, int time) {
		Toast.makeText(context, string, time).show();
	}

	public Vibrator getVibrator() {
		return (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	public static void sendNotification(long time, int id) {
		AlarmManager am   = (AlarmManager) context.getSystemService(ALARM_SERVICE);
		Intent     intent = new Intent(context, NotifierService.class);
		intent.putExtra("id", id);
		// The request code is fixed at 0 and extras do not make PendingIntents distinct, so only
		// one such alarm exists: FLAG_CANCEL_CURRENT replaces any pending one, whatever its id.
		PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pi);//注册定时任务
		Log.d(TAG, "发送定时通知"+time+" : "+id);
	}

	public static void cancelNotification(int id) {
		AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
		Intent intent= new Intent(context, NotifierService.class);
		intent.putExtra("id", id);
		// This builds the same PendingIntent as sendNotification, so cancel removes the pending
		// alarm whatever id it was scheduled with.
		PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pi);//取消通知
		Log.d(TAG, "取消定时通知"+id);
	}

	public static int getSimId() {
		return simId;
	}

	private void initServer() {
		// index is 0 as declared; a value outside 0..3 leaves serverId empty.
		switch (index) {
		case 0:
			serverId = "移动MM";
			break;
		case 1:
			serverId = "移动基地";
			break;
		case 2:
			serverId = "爱游戏";
			break;
		case 3:
			serverId = "沃商店";
			break;
		default:
			break;
		}
	}

	private void initSimIdAtIMSI() {
		simId = getOperatorId();
		// Operator 1 gives dx and 2 gives lt; both 0 and -1 fall to yd, so a phone with no ready
		// SIM reports the same channel as operator 0.
		switch (simId) {
		case 1:
			channelId = "dx";
			break;
		case 2:
			channelId = "lt";
			break;
		default:
			channelId = "yd";
			break;
		}
	}

	public static String getMMPayCode(int i) {
		String code = null;
		// The paycode appends i + 1 padded to three digits: i = 0 gives 001, i = 9 gives 010 and i
		// = 18 gives 019. The padding holds only while i + 1 is below 100.
		if (i < 9) {
			code = mm_PAYCODE + "00" + (i + 1);
		} else {
			Log.d("aaa", "加载了MM的sdk,,,,,,..................");
			code = mm_PAYCODE + "0" + (i + 1);
		}
		return code;
	}

	int index = 0;

	public void initSDK() {
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
			public void onResponse(String response) {
				Log.d("MainActivity", response);
				try {
					JSONObject obj = new JSONObject(response);
					int mFunctionCode = obj.getInt("function_code");
					// Only function_code 5001 leads to initADs; a response that does not parse, or
					// lacks that key, is only logged.
					if (mFunctionCode == 5001) {
						initADs();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		DKCMMMData mmData = new DKCMMMData(mm_APPID, mm_APPKEY);
		DKPlatform.getInstance().init(this, false, DKPlatformSettings.SdkMode.SDK_PAY, mmData, null, initcompletelistener);
	}

	public void initADs() {
		IDKSDKCallBack callback = new IDKSDKCallBack() {
			public void onResponse(String response) {
				Log.d("MainActivity", "bggameInit success");
			}
		};
		DKPlatform.getInstance().bdgameInit(this, callback);
	}

	public static void feeBaidu(int id) {
		// Any simId other than 0, including -1, sets item 13's price to "1"; the array is static,
		// so the change holds for every later purchase in the process.
		if (simId != 0) {
			baiduFee[13] = "1";
		}
		// id indexes baiduID, baiduFee and baiduSDKName together and is also turned into the
		// paycode, so it must lie in 0..18.
		GamePropsInfo propsInfo = new GamePropsInfo(baiduID[id], baiduFee[id], baiduSDKName[id], "");
		DKCMMMData mmData = new DKCMMMData(mm_APPID, mm_APPKEY);
		mmData.setSKIN(2);
		mmData.setPaycode(getMMPayCode(id));
		IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
			public void onResponse(String response) {
				Log.d("aaa", response);
				try {
					JSONObject json = new JSONObject(response);
					int mStatusCode = json.getInt("function_status_code");
					// Only status 3010 reports success to the game, and every other status sends a
					// cancel; if the response cannot be parsed, neither one is sent.
					if (mStatusCode == 3010) {
						GMessage.sendSuccess();
						Toast.makeText(context, "购买成功!", Toast.LENGTH_LONG).show();
					} else if (mStatusCode == 3015) {
						GMessage.sendCancel();
						Toast.makeText(context, "用户透传数据不合法", Toast.LENGTH_LONG).show();
					} else if (mStatusCode == 3014) {
						GMessage.sendCancel();
						Toast.makeText(context, "玩家关闭支付中心", Toast.LENGTH_LONG).show();
					} else if (mStatusCode == 3011) {
						GMessage.sendCancel();
						Toast.makeText(context, "购买失败", Toast.LENGTH_LONG).show();
					} else if (mStatusCode == 3013) {
						GMessage.sendCancel();
						Toast.makeText(context, "购买出现异常", Toast.LENGTH_LONG).show();
					} else if (mStatusCode == 3012) {
						GMessage.sendCancel();
						Toast.makeText(context, "玩家取消支付", Toast.LENGTH_LONG).show();
					} else {
						GMessage.sendCancel();
						Toast.makeText(context, "未知情况", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		DKPlatform.getInstance().invokePayCenterActivity(me, propsInfo, null, mmData, null, RechargeCallback);
	}

	public static int getOperatorId() {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telManager.getSimState();
		if (simState != TelephonyManager.SIM_STATE_READY) {
			return -1;
		}
		// 获取SIM卡的IMSI码
		String imsi = telManager.getSubscriberId();
		if (null != imsi) {
			// 按IMSI前缀区分运营商：0 移动，1 电信，2 联通
			String[][] iccids = { { "46000", "46002", "46007", "898600" }, { "46003", "46005" },
					{ "46001", "46006" }, };
			// Rows are tried in order and the first matching prefix wins, so the row index is the
			// result: an IMSI starting with 46003 returns 1.
			for (int i = 0; i < iccids.length; i++) {
				for (int j = 0; j < iccids[i].length; j++) {
					if (imsi.startsWith(iccids[i][j])) {
						return i;
					}
				}
			}
			return -1;
		}

		return -1;
	}
}
