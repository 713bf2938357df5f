/*
 * Passes the game's platform requests from GMessage to the Android side by turning most calls into
 * a Message for MainActivity.handler, so the work runs on the handler's thread rather than the
 * caller's. Queries about music, channel, app version and SIM operator answer directly, and
 * vibration calls the system Vibrator at once.
 */
package com.sg.bellerix;

import android.os.Message;
import android.os.Vibrator;

import com.sg.velviRel.core.util.GMessage;
import com.sg.velviRel.gameLogic.base.LisDialog;

public class AndroidMessage implements GMessage.GMessageInterface {

	@Override
	public void sendMessage(int what,GMessage.NoticeInterface noticeInterface) {
		
	}

	@Override
	public void sendMessage(int what) {
		Message msg = new Message();
		// The caller's value goes into arg1 as the item index for MainActivity.feeBaidu, while
		// what is always the fee code.
		msg.what=MainActivity.Message_FeeById;
		msg.arg1=what;
		MainActivity.handler.sendMessage(msg);
	}


	@Override
	public void showDialog(String string) {
		Message msg = new Message();
		msg.what=MainActivity.Message_Show;
		msg.obj=string;
		MainActivity.handler.sendMessage(msg);
	}

	@Override
	public void gamePause() {
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(MainActivity.Message_GamePause));
	}

	@Override
	public void exit() {
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(MainActivity.Message_Exit));
	}

	@Override
	public void moreGame() {
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(MainActivity.Message_MoreGame));
	}

	@Override
	public void showToast(String msgString, int time) {
		Message msg = new Message();
		msg.what=MainActivity.Message_Toast;
		msg.arg1=time;
		msg.obj=msgString;
		MainActivity.handler.sendMessage(msg);
	}

	@Override
	public void showDialog(LisDialog ld) {
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(MainActivity.Message_Dialog,ld));
	}

	@Override
	public void itemBack() {
		
	}
	
	@Override
	public boolean isMusicEnable() {
		return true;
	}

	@Override
	public int channelId() {
		return 0;
	}

	@Override
	public void vibrator(long[] ls,int repeate) {
		Vibrator vibrator=MainActivity.me.getVibrator();
		// ls is the on/off pattern in milliseconds and repeate is the pattern index to loop from,
		// with -1 for no repeat, as Vibrator.vibrate(long[], int) defines.
		vibrator.vibrate(ls, repeate);
	}
	
	@Override
	public void notification(boolean isSend, int id, long time) {
		Message msg = new Message();
		if (isSend) {
			msg.what = MainActivity.Message_SendNotification;
			msg.arg1 = id;
			// The long is autoboxed to a Long, which the handler unboxes as the alarm delay; a
			// cancel sends only the id.
			msg.obj = time;
		}else {
			msg.what = MainActivity.Message_CancelNotification;
			msg.arg1 = id;
		}
		MainActivity.handler.sendMessage(msg);
	}

	@Override
	public String getAppVersionName() {
		return Utils.getAppVersionName(MainActivity.context);
	}

	@Override
	public int simId() {
		return MainActivity.getSimId();
	}

}
