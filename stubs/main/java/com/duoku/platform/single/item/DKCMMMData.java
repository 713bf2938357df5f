// Stand-in for the Duoku/Baidu pay SDK's China Mobile MM billing data (nothing reads it back).
package com.duoku.platform.single.item;

public class DKCMMMData {
	public DKCMMMData(String appId, String appKey) {
	}

	public void setSKIN(int skin) {
	}

	public void setPaycode(String paycode) {
	}
}
