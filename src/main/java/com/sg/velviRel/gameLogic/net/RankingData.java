package com.sg.velviRel.gameLogic.net;

public class RankingData {
	public static class UserInfo {
		/** Index of the head picture (0 to 9). */
		public int head;
		public String name;

		public UserInfo(int head, String name) {
			this.head = head;
			this.name = name;
		}
	}

	/** The place among all players for a star count: each star passes 160 players, 1 is the top. */
	public static int getRK(int stars) {
		return Math.max(1, 100000 - stars * 160);
	}
}
