// Stand-in for the Duoku/Baidu pay SDK's item on sale (nothing reads it back).
package com.duoku.platform.single.item;

public class GamePropsInfo {
	public GamePropsInfo(String id, String price, String title, String userData) {
	}
}
