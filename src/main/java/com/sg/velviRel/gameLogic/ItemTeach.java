/*
 * Prepares the tutorial boards of some levels and reports tutorial step progress. initItem reads
 * Global.myRank and, for ranks 8, 15 and 19, scans the 9x9 map through GameMap so that one guide
 * tile ends up at a fixed cell, reworking matching tiles found elsewhere. find refills a cleared
 * cell with a colour that forms no link. onTask maps a step index to one of the TASK_ IDs and
 * reports its start or completion through GMessage.getCount().
 */
package com.sg.velviRel.gameLogic;

import com.sg.velviRel.core.util.GMessage;
import com.sg.velviRel.gameLogic.base.Data;
import com.sg.velviRel.gameLogic.define.HitListeners;
import com.sg.velviRel.gameLogic.tile.CandyTile;

/**
 * Item及Task（引导）
 * 
 * 
 */
public class ItemTeach {
	/** 引导任务ID */
	public static final String TASK_000 = "000", TASK_001 = "001",TASK_002 = "002",TASK_003 = "003",
			TASK_004 = "004",TASK_005 = "005",TASK_006 = "006",TASK_007 = "007",TASK_008 = "008",
			TASK_009 = "009",TASK_010 = "010",TASK_011 = "011",TASK_012 = "012",TASK_013 = "013",TASK_014 = "014";

	/** 道具引导初始化，把引导用的块放到指定位置 */
	public static int initItem() {
		System.out.println("ItemTeach.initItem()::::::::" + Global.myRank);

		boolean placeGuideTile;
		switch (Global.myRank) {
		case 8:{
				placeGuideTile=true;
				// Every row is scanned, but the break below leaves only the column loop, so at
				// most one matching tile per row is handled.
				for (int i = 0; i < 9; i++) {
					for (int j = 0; j < 9; j++) {
						CandyTile o = GameMap.getCandyTile(i, j);
						if (o != null && o.type == 5) {
							System.out.println("ItemTeach.initItem() row" + o.row+ " : col" + o.col);
							
							// A type 5 tile at (2,3) clears placeGuideTile; one anywhere else is
							// re-initialised from the tile data of its linkType with tiles[4].
							if (o.row == 2&&o.col==3) {
								placeGuideTile=false;
							}else{
								o.init(Data.tileDatas[o.linkType - 1],
										GameMap.tiles[4], o.row, o.col);
							}
							
							break;
						}
					}
				}
				// Only when no type 5 tile was found at (2,3) is that cell passed to
				// HitListeners.toBomb.
				if (placeGuideTile) {
					CandyTile o=GameMap.getCandyTile(2, 3);
					if (o!=null) {
						HitListeners.toBomb(o);
					}
				}
				break;
			}
		case 15: {
				placeGuideTile=true;
				for (int i = 0; i < 9; i++) {
					for (int j = 0; j < 9; j++) {
						CandyTile o = GameMap.getCandyTile(i, j);
						if (o != null&&o.id==53) {
							System.out.println("ItemTeach.initItem() row" + o.row+ " : col" + o.col);
							if (o.row==4&&o.col==4) {
								placeGuideTile=false;
							}else{
								// An id 53 tile away from (4,4) is removed without notification,
								// and find puts a new tile in its cell.
								o.removeGridWithoutNotify();
								find(i, j);
							}
							break;
						}
					}
				}
				CandyTile o = GameMap.getCandyTile(4, 4);
				// Cell (4,4) gets a new id 53 tile unless the scan already found one there.
				if (placeGuideTile&&(o!=null)) {
					o.removeGridWithoutNotify();
					GameMap.creatTile(53, 4, 4, 4);
				}
			}
			break;
		case 19: {
				placeGuideTile=true;
				for (int i = 0; i < 9; i++) {
					for (int j = 0; j < 9; j++) {
						CandyTile o = GameMap.getCandyTile(i, j);
						if (o != null&&o.id==54) {
							System.out.println("ItemTeach.initItem() row" + o.row+ " : col" + o.col);
							// Same steps as rank 15, with id 54 kept at or placed on (3,3).
							if (o.row==3&&o.col==3) {
								placeGuideTile=false;
							}else{
								o.removeGridWithoutNotify();
								find(i, j);
							}
							break;
						}
					}
				}
				CandyTile o = GameMap.getCandyTile(3, 3);
				if (placeGuideTile&&(o!=null)) {
					o.removeGridWithoutNotify();
					GameMap.creatTile(54, 4, 3, 3);
				}
			}
			break;
		default:
			break;
		}
		// Always returns 0 for every rank.
		return 0;
	}
	/**用第一个不会形成连接的颜色补一个新块*/
	private static boolean find(int i, int j) {
		// Tries colours 1 to rankData.colors in order and uses the first one that checkLink
		// reports as not linking, passed as the zero-based k - 1. Example: with 5 colours where 1
		// and 2 would link, k = 3 and index 2 is added. Returns false and adds nothing when every
		// colour links.
		for (int k = 1; k <= GameRank.rankData.colors; k++) {
			if (!GameMap.me.checkLink(i, j, k)) {
				GameMap.addNewTile(k - 1, 4, i, j);
				return true;
			}
		}
		return false;
	}
	/**任务引导数据调用方法
	 * index:进行到那一步
	 * isStart:是否开始，如果否则是完成*/
	public static void onTask(int index, boolean isStart) {
		boolean hasTask = true;
		String taskID = TASK_000;
		// Indexes are not consecutive: 7, 11, 12, 14, 16, 18, negatives and anything above 20 have
		// no ID, so nothing is reported for them; index 8 maps to TASK_007 and 20 to TASK_014.
		switch (index) {
		case 0:
			taskID = TASK_000;
			break;
		case 1:
			taskID = TASK_001;
			break;
		case 2:
			taskID = TASK_002;
			break;
		case 3:
			taskID = TASK_003;
			break;
		case 4:
			taskID = TASK_004;
			break;
		case 5:
			taskID = TASK_005;
			break;
		case 6:
			taskID = TASK_006;
			break;
		case 8:
			taskID = TASK_007;
			break;
		case 9:
			taskID = TASK_008;
			break;
		case 10:
			taskID = TASK_009;
			break;
		case 13:
			taskID = TASK_010;
			break;
		case 15:
			taskID = TASK_011;
			break;
		case 17:
			taskID = TASK_012;
			break;
		case 19:
			taskID = TASK_013;
			break;
		case 20:
			taskID = TASK_014;
			break;
		default:
			hasTask = false;
			break;
		}
		if (hasTask) {
			if (isStart) {
				GMessage.getCount().onBegin(taskID);
			} else {
				GMessage.getCount().onCompleted(taskID);
			}
		}
	}
}
