package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's state and its save (libGDX Preferences). Lives come back one per period from
 * timeStart; during free hours life stays at life_max.
 */
public class Global {
	public static int money, life = 20, life_max = 20, myRank = 1;
	public static long timeStart, freeEnd;
	public static boolean isFreehour, isSoundOpen = true, isMusicOpen = true;
	/** One entry per StarCollection threshold: 1 once that reward is collected. */
	public static int[] isStarHave = new int[23];
	/** Item counts by item id. */
	public static int[] items = new int[16];
	/** Stars won on each rank (0 to 3). */
	public static int[] rankStars = new int[201];
	/** Bit id is set once item id is unlocked. */
	private static int unlocks;

	public static void getItem(int id, int n) {
		items[id] += n;
	}

	public static boolean itemUnlock(int id) {
		return (unlocks >> id & 1) != 0;
	}

	public static void unlock(int id) {
		unlocks |= 1 << id;
	}

	public static void Free1Hour() {
		free(3600000L);
	}

	public static void Free2Hour() {
		free(7200000L);
	}

	/** Free hours add up: a new grant starts when the running one ends. */
	private static void free(long ms) {
		freeEnd = Math.max(freeEnd, getTime()) + ms;
		isFreehour = true;
		life = life_max;
	}

	public static long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Gives back the lives that came since timeStart, one per period, up to life_max.
	 * @return ms until the next life
	 */
	public static long time(long period) {
		long now = getTime();
		isFreehour = now < freeEnd;
		if (isFreehour || life >= life_max) {
			if (isFreehour) {
				life = life_max;
			}
			timeStart = now;
		}
		long n = (now - timeStart) / period;
		life = (int) Math.min(life_max, life + n);
		timeStart += n * period;
		return timeStart + period - now;
	}

	public static int getAllStars() {
		int all = 0;
		for (int s : rankStars) {
			all += s;
		}
		return all;
	}

	public static void changeSound() {
		isSoundOpen = !isSoundOpen;
		saveWrite();
	}

	public static void changeMusic() {
		isMusicOpen = !isMusicOpen;
		saveWrite();
	}

	public static void saveWrite() {
		Preferences p = Gdx.app.getPreferences("velviRel");
		p.putInteger("money", money);
		p.putInteger("life", life);
		p.putInteger("life_max", life_max);
		p.putInteger("myRank", myRank);
		p.putInteger("unlocks", unlocks);
		p.putLong("timeStart", timeStart);
		p.putLong("freeEnd", freeEnd);
		p.putBoolean("sound", isSoundOpen);
		p.putBoolean("music", isMusicOpen);
		p.putString("starHave", join(isStarHave));
		p.putString("items", join(items));
		p.putString("rankStars", join(rankStars));
		p.flush();
	}

	/**
	 * Reads the save back (a new player's values where there is none), then counts the lives that
	 * came while the game was closed.
	 */
	public static void readSave() {
		Preferences p = Gdx.app.getPreferences("velviRel");
		money = p.getInteger("money", 0);
		life = p.getInteger("life", 20);
		life_max = p.getInteger("life_max", 20);
		myRank = p.getInteger("myRank", 1);
		unlocks = p.getInteger("unlocks", 0);
		timeStart = p.getLong("timeStart", getTime());
		freeEnd = p.getLong("freeEnd", 0);
		isSoundOpen = p.getBoolean("sound", true);
		isMusicOpen = p.getBoolean("music", true);
		isStarHave = split(p.getString("starHave", ""), 23);
		items = split(p.getString("items", ""), 16);
		rankStars = split(p.getString("rankStars", ""), 201);
		time(300000L);
	}

	private static String join(int[] a) {
		StringBuilder s = new StringBuilder();
		for (int i : a) {
			s.append(i).append(',');
		}
		return s.toString();
	}

	private static int[] split(String s, int length) {
		int[] a = new int[length];
		String[] p = s.split(",");
		for (int i = 0; i < p.length && i < length; i++) {
			if (p[i].length() > 0) {
				a[i] = Integer.parseInt(p[i]);
			}
		}
		return a;
	}
}
