// Stand-in for the TalkingData game analytics SDK's item events: logs each.
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onPurchase(String item, int number, int price) {
		TalkingDataGA.log("onPurchase", item, number, price);
	}

	public static void onUse(String item, int number) {
		TalkingDataGA.log("onUse", item, number);
	}
}
