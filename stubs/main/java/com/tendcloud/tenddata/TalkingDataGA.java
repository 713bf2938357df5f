// Stand-in for the TalkingData game analytics SDK: logs each event (tag "TalkingData") instead of sending it.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	/** Logs one event: its name and values, space separated. */
	static void log(Object... event) {
		Log.i("TalkingData", TextUtils.join(" ", event));
	}

	public static void init(Context context, String appId, String channelId) {
		log("init", appId, channelId);
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onEvent(String eventId, Map<String, Object> values) {
		log("onEvent", eventId, values);
	}
}
