package com.sg.velviRel.gameLogic.net;

public class Ranking {
	/** The player (the name font has ASCII glyphs only). */
	public static RankingData.UserInfo meInfo = new RankingData.UserInfo(0, "Player");
}
