package com.sg.velviRel.gameLogic.ui;

public class LessLife {
	/** Whether leaving the game with lives short schedules the "lives full" reminder. */
	public static boolean isRemind = true;
}
