// Stand-in for the TalkingData game analytics SDK's currency events: logs each.
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double amount, String currencyType,
			double virtualAmount, String paymentType) {
		TalkingDataGA.log("onChargeRequest", orderId, iapId, amount, currencyType, virtualAmount, paymentType);
	}

	/**
	 * The SDK pairs orderId with its charge request; this stub only logs it.
	 */
	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.log("onChargeSuccess", orderId);
	}

	public static void onReward(int amount, String reason) {
		TalkingDataGA.log("onReward", amount, reason);
	}
}
