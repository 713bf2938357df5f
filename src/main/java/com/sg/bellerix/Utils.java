/*
 * Android helpers: one posts a notification showing the app's icon and label that opens
 * MainActivity when tapped, and the other reads the installed app's version name.
 */
package com.sg.bellerix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class Utils {
	/** 显示通知：应用图标、应用名和文字，点击打开游戏 */
	public static void showNotification(Context context, String text) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ApplicationInfo info = context.getApplicationInfo();
		CharSequence name = info.loadLabel(context.getPackageManager());
		// Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
		// update it, instead of making a new one.
		PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(info.icon)
				.setContentTitle(name).setContentText(text).setContentIntent(pi).setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= 26) {
			// From API 26 a notification needs a channel, so the channel is created and the
			// builder is given its id before building.
			nm.createNotificationChannel(new NotificationChannel("game", name, NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("game");
		}
		// The id is always 0, so each call replaces the notification already shown.
		nm.notify(0, builder.build());
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for the app's own package, so the checked exception is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}
}
