/*
 * Wraps the TalkingData game analytics SDK behind the game's Count interface as a lazily created
 * singleton. MainActivity calls init once at startup, and init creates an anonymous account keyed
 * by the device id. setGameServer, setLevel and setAccountName all write to that account, so they
 * need init to run first. The other methods pass events, charges, items and missions to the SDK
 * unchanged, while createOrder keeps a time-based order id that getOrder returns.
 */
package com.sg.bellerix;

import android.content.Context;

import com.sg.velviRel.Count;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Statistics implements Count {
	private static Statistics statistics;
	private Context context;
	/**
	 * This gives twelve digits down to the second, so two orders in the same second get the same
	 * id.
	 */
	private DateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
	private String orderIdString = "150407000001";
	public TDGAAccount account;

	private Statistics() {
	};

	public static Statistics getInstance() {
		if (statistics == null) {
			statistics = new Statistics();
		}
		return statistics;
	}

	public void init(Context context, String appId, String channelId) {
		this.context = context;
		TalkingDataGA.init(context, appId, channelId);
		setAccountType();
	}

	public void onResume() {
		// This uses MainActivity.me rather than the stored context, so the activity must already
		// exist.
		TalkingDataGA.onResume(MainActivity.me);
	}

	public void onPause() {
		TalkingDataGA.onPause(MainActivity.me);
	}

	public void setAccountType() {
		account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
	}

	public void setGameServer(String server) {
		account.setGameServer(server);
	}

	public void setLevel(int lv) {
		account.setLevel(lv);
	}

	public void setAccountName(String name) {
		account.setAccountName(name);
	}

	public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
			double virtualCurrencyAmount, String paymentType) {
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount,
				paymentType);
	}

	public void onChargeSuccess(String orderId) {
		TDGAVirtualCurrency.onChargeSuccess(orderId);
	}

	public void onReward(int amount, String reason) {
		TDGAVirtualCurrency.onReward(amount, reason);
	}

	public void onPurchase(String item, int itemNumber, int priceInVirtualCurrency) {
		TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
	}

	public void onUse(String item, int itemNumber) {
		TDGAItem.onUse(item, itemNumber);
	}

	public void onBegin(String missionId) {
		TDGAMission.onBegin(missionId);
	}

	public void onCompleted(String missionId) {
		TDGAMission.onCompleted(missionId);
	}

	public void onFailed(String missionId, String cause) {
		TDGAMission.onFailed(missionId, cause);
	}

	public void createOrder(int id) {
		// The id argument is not used, so the order id depends only on the current time.
		orderIdString = formatter.format(new Date());
	}

	/**
	 * 获取当前的orderId
	 * 
	 * @return orderIdString
	 */
	public String getOrder() {
		return orderIdString;
	}

	@Override
	public void onEvent(String eventId, Map<String, Object> stringObjectMap) {
		TalkingDataGA.onEvent(eventId, stringObjectMap);
	}
}
