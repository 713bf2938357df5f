package com.sg.velviRel;

import java.util.Map;

/**
 * Analytics callbacks. An implementation is registered with GMessage.setCount and read back with
 * GMessage.getCount, which returns null until one is set. Task, charge, item and custom events are
 * all reported through this one interface.
 */
public interface Count {
	/**
	 * 设置用户名称
	 * @param userId
	 */
	void setAccountName(String userId);
	
	/**
	 * 设置服务器
	 * @param server
	 */
	void setGameServer(String server);
	
	/**
	 * 设置用户等级
	 * @param level
	 */
	void setLevel(int level);
	
	/**
	 * 设置注册用户类型
	 */
	void setAccountType();
	
	/**
	 * 开始一个任务
	 * @param taskId
	 */
	void onBegin(String taskId);
	/**
	 * 完成一个任务
	 * @param taskId
	 */
	void onCompleted(String taskId);
	/**
	 * 暂停一个任务
	 */
	void onPause();
	/**
	 * 继续一个任务
	 */
	void onResume();
	/**
	 * 任务失败,记录失败的任务等原因
	 * @param taskId
	 * @param cause
	 */
	void onFailed(String taskId, String cause);
	/**
	 * 玩家充值
	 * @param orderId 订单号
	 * @param virtualCoin 游戏内货币
	 */
	void onChargeRequest(String orderId, String productName, double totalPrice, String virtualCoin, double virtualPrice, String payWay);
	/**
	 * 充值成功
	 * @param orderId
	 */
	void onChargeSuccess(String orderId);
	/**
	 * 计算道具消耗
	 * @param item
	 * @param number
	 */
	void onUse(String item, int number);
	/**
	 * 计算道具购买
	 * @param item
	 * @param number
	 */
	void onPurchase(String item, int number, int price);
	/**
	 * 奖励玩家
	 * @param virtualCoin
	 * @param reason
	 */
	void onReward(int virtualCoin, String reason);
	/**
	 * 自定义事件
	 * @param key
	 * @param values
	 */
	void onEvent(String key, Map<String, Object> values);
}
