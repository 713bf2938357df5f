// Stand-in for the Duoku/Baidu pay SDK's callback: gets the SDK's JSON answer.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String json);
}
