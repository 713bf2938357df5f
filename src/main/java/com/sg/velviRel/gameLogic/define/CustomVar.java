package com.sg.velviRel.gameLogic.define;

import com.sg.velviRel.core.script.GEvent;
import com.sg.velviRel.gameLogic.Global;

/**
 * Sets the variables that scripts' triggers may read, with their values now.
 */
public class CustomVar {
	public CustomVar() {
		GEvent.setVar("rank", Global.myRank);
	}
}
