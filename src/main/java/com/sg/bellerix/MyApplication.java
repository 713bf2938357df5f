/*
 * An Application class that adds nothing to FrontiaApplication's startup.
 */
package com.sg.bellerix;

import com.baidu.frontia.FrontiaApplication;

public class MyApplication extends FrontiaApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
