/*
 * Static bridge between game code and a platform layer: the platform registers a GMessageInterface
 * and a Count through the setters, and most static helpers here simply forward to that registered
 * message object, so setMessage has to run before any of them is used. For messages that report a
 * result, send keeps the caller's NoticeInterface and asks the platform to send; the platform
 * later calls sendSuccess, sendCancel or sendFail, which reach that stored callback.
 * sendMessage(int) grants the reward for one of the m1..m19 codes into Global, saves, and shows a
 * toast describing the grant.
 */
package com.sg.velviRel.core.util;

import com.badlogic.gdx.utils.Array;
import com.sg.velviRel.Count;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.base.LisDialog;

/**
 * 信息工具类，0.显示Toast 1.发送消息 2.声音 3.退出对话框 4.游戏挂起;
 */
public class GMessage {
//	20金币
	public final static byte m1=0;
//	40金币
	public final static byte m2=1;
//	90金币
	public final static byte m3=2;
//	115金币
	public final static byte m4=3;
//	180金币
	public final static byte m5=4;
//	360金币
	public final static byte m6=5;
//	移动次数X1
	public final static byte m7=6;
//	移动次数X1
	public final static byte m8=7;
//	额外时间X1
	public final static byte m9=8;
//	道具：延缓爆炸X1
	public final static byte m10=9;
//	道具：白金锤子X3
	public final static byte m11=10;
//	道具：神奇魔棒X3
	public final static byte m12=11;
//	道具：神之右手X3
	public final static byte m13=12;
//	108金币，1小时无限生命
	public final static byte m14=13;
//	188金币，多彩宝石，瓢虫炸弹，组合宝石，转转风车
	public final static byte m15=14;
//	288金币，道具，解锁时空怀表或提高生命上限
	public final static byte m16=15;
//	白金锤子，转转风车，移动次数，神之右手
	public final static byte m17=16;
//	666，68，28金币，2小时无限生命
	public final static byte m18=17;
//	移动次数，多彩宝石，神器魔棒
	public final static byte m19=18;
	
	/**
	 * Contract implemented by the platform layer; every static forwarding method below calls
	 * exactly one of these.
	 */
	public interface GMessageInterface {
		public void showToast(final String text, int type);

		public void vibrator(long[] time, int repeat);// 震动

		public void notification(boolean isSend, int transformId,
				 long millis);// 发送通知

		public void exit();

		public String getAppVersionName();
		
		public int simId();//获取运营商渠道号
		
		public boolean isMusicEnable();//声音是否打开
		
		public void itemBack();
		
		public void gamePause();
		
		public void moreGame();
		
		public int channelId();//商业渠道号
		
		public void showDialog(String tag); //显示一个对话框
		
		public void showDialog(LisDialog lis);
		
		public void sendMessage(int i);
		
		public void sendMessage(int i,NoticeInterface notice);
	}
	/**
	 * Shared by all callers because it is static; each forwarding method dereferences it without a
	 * check, so calling them before setMessage throws NullPointerException.
	 */
	private static GMessageInterface message;
	private static Count count;
	/**
	 * Instance method, yet it returns the same static object that the static helpers use.
	 */
	public GMessageInterface getMessage() {
		return message;
	}
	
	public static Count getCount() {
		return count;
	}

	public static void setMessage(GMessageInterface message) {
		GMessage.message = message;
	}
	public static void setCount(Count count) {
		GMessage.count = count;
	}
	
	public static interface NoticeInterface{
		public void sendSuccess();	//执行成功
		public void sendFail();    //执行失败
		public void sendCancel();   //取消
	}
	
	/**
	 * Holds the callback of the most recent send only; capacity 1 matches that.
	 */
	private static Array<NoticeInterface> noticeArrays=new Array<NoticeInterface>(1);
	/**
	 * Clearing before adding means a second send issued before the first result arrives replaces
	 * the first callback, so the earlier caller never hears back.
	 */
	public static void send(int what,NoticeInterface notice){
		// The callback is stored before the platform is asked to send, so a result reported
		// synchronously inside sendMessage still finds it.
		noticeArrays.clear();
		noticeArrays.add(notice);
		message.sendMessage(what);
	}
	public static void sendSuccess(){
		// If send was never called, a result from the platform is silently ignored; the callback
		// is never removed, so repeated results all reach the same notice.
		if(noticeArrays.size>0){
			noticeArrays.peek().sendSuccess();
		}
	}
	public static void sendCancel(){
		if(noticeArrays.size>0){
			noticeArrays.peek().sendCancel();
		}
	}
	public static void sendFail(){
		if(noticeArrays.size>0){
			noticeArrays.peek().sendFail();
		}
	}
	public static void toast(String text, int type){
		message.showToast(text, type);
	}
	public static void vibrator(long[] pattern, int repeat){
		message.vibrator(pattern, repeat);
	}
	public static void notification(boolean isSend, int transformId, long millis){
		message.notification(isSend, transformId, millis);
	}
	public static String getVersionName(){
		return message.getAppVersionName();
	}
	public static int simId(){
		return message.simId();
	}
	public static boolean isMusicEnable(){
		return message.isMusicEnable();
	}
	public static void exit(){
		message.exit();
	}
	public static void moreGame(){
		message.moreGame();
	}
	public static void gamePause(){
		message.gamePause();
	}
	public static void itemBack(){
		message.itemBack();
	}
	public static int channelId(){
		return message.channelId();
	}
	
	/*
	 * 发送消息
	 * */
	public static void sendMessage(int what){
		// -1 means nothing to grant and returns before saving or toasting.
		if(what==-1){return;}
		String toast="";
		// The byte constants are promoted to int for the case labels, so codes 0 to 18 map to
		// m1..m19.
		switch (what) {
		case m1:
			toast="获得20金币";
			Global.money+=20;break;
		case m2:
			toast="获得40金币";
			Global.money+=40;break;
		case m3:
			toast="获得90金币";
			Global.money+=90;break;
		case m4:
			toast="获得115金币";
			Global.money+=115;break;
		case m5:
			toast="获得180金币";
			Global.money+=180;break;
		case m6:
			toast="获得360金币";
			Global.money+=360;break;
		case m7:
		// m7 and m8 fall through to the same grant, one of item 9.
		case m8:
			toast="获得移动次数X1";
			Global.getItem(9, 1);break;
		case m9:
			toast="获得额外时间X1";
			Global.getItem(11, 1);break;
		case m10:
			toast="获得延缓爆炸X1";
			Global.getItem(14, 1);break;
		case m11:
			toast="获得白金锤子X3";
			Global.getItem(7, 3);break;
		case m12:
			toast="获得神奇魔棒X3";
			Global.getItem(8, 3);break;
		case m13:
			toast="获得神之右手X3";
			Global.getItem(12, 3);break;
		case m14:
			toast="获得108金币，无限生命1小时";
			Global.money+=108;
			Global.Free1Hour();
			break;
		case m15:
			toast="获得188金币，多彩宝石X1，瓢虫炸弹X1，组合宝石X1，转转风车X1";
			Global.money+=188;
			Global.getItem(2, 1);
			Global.getItem(1, 1);
			Global.getItem(5, 1);
			Global.getItem(3, 1);
			break;
		case m16:
			// Suffix appended to the toast describing the extra reward, if any.
			String name="";
			// Chooses one extra: if item 4 is still locked it is unlocked; otherwise life_max
			// rises by 10 while below 30, for example 20 becomes 30; at 30 or more neither applies
			// and the suffix stays empty.
			if(!Global.itemUnlock(4)){
				Global.unlock(4);
				name="，解锁时空怀表";
			}else if(Global.life_max<30){
				Global.life_max+=10;
				Global.timeStart=Global.getTime();
				// Life is filled to the new maximum only while the free-hour state is active.
				if(Global.isFreehour){
					Global.life=Global.life_max;
				}
				name="，10生命上限";
			}
			toast="获得288金币，移动次数X1，神器魔棒X1，\n白金锤子X1，神之右手X1"+name;
			Global.money+=288;
			Global.getItem(9, 1);
			Global.getItem(8, 1);
			Global.getItem(7, 1);
			Global.getItem(12, 1);
			break;
		case m17:
			toast="获得白金锤子X4，转转风车X4，移动次数X3，神之右手X3";
			Global.getItem(7, 4);
			Global.getItem(3, 4);
			Global.getItem(9, 3);
			Global.getItem(12, 3);
			break;
		case m18:
			toast="获得666金币，68金币，28金币，2小时无限生命";
			// 762 is 666 + 68 + 28, the three amounts named in the toast.
			Global.money+=762;
			Global.Free2Hour();
			break;
		case m19:
			toast="获得移动次数X1，多彩宝石X3，神器魔棒X3";
			Global.getItem(9, 1);
			Global.getItem(2, 3);
			Global.getItem(8, 3);
			break;
		// An unknown code grants nothing but still falls through to the save and shows an empty
		// toast.
		default:
			break;
		}
		// Runs for every code except -1, so each grant is persisted before the player sees the
		// toast.
		Global.saveWrite();
		toast(toast,1);
	}
}
