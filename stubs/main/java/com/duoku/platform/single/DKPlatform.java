// Stand-in for the Duoku/Baidu pay SDK: answers through the callback; the pay centre answers unpaid unless a test sets statusCode.
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
	/** The pay centre's function_status_code: 3014, the player closed it (unpaid); 3010 is paid. */
	public static int statusCode = 3014;
	private static final DKPlatform platform = new DKPlatform();

	public static DKPlatform getInstance() {
		return platform;
	}

	public void init(Context context, boolean landscape, DKPlatformSettings.SdkMode mode, DKCMMMData mmData,
			Object other, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object other, DKCMMMData mmData,
			Object extra, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_status_code\":" + statusCode + "}");
	}

	public void pauseBaiduMobileStatistic(Context context) {
	}

	public void resumeBaiduMobileStatistic(Context context) {
	}
}
