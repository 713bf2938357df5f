/*
 * Started by the alarm that MainActivity.sendNotification schedules, it posts one notification
 * whose text depends on the id extra. Ids 0 and 1 have their own messages, and any other id gets a
 * generic one.
 */
package com.sg.bellerix;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class NotifierService extends Service {
	private static final String TAG = NotifierService.class.getName();

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent returns START_NOT_STICKY, so the system does not restart the service again
		// without an intent.
		if (null == intent) {
			return START_NOT_STICKY;
		} else {
			Bundle bundle = intent.getExtras();
			int id = bundle.getInt("id");
			switch (id) {
			case 0:
				Utils.showNotification(this, "生命值已经满了，点我开始游戏");
				break;
			case 1:
				Utils.showNotification(this, "倒计时结束，点我继续游戏开始挑战");
				break;
			default:
				Utils.showNotification(this, "点我继续游戏");
				break;
			}
			Log.d(TAG, "开始发送定时通知:id"+id);
			return super.onStartCommand(intent, flags, startId);
		}
	}
}
