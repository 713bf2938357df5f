package com.sg.velviRel.gameLogic.base;

/** The tiles a grid is made of. */
public class Data {
	public static class TileData {
		public int id, type, linkType;
		/** The texture. */
		public String region;

		TileData(int id, int type, int linkType, String region) {
			this.id = id;
			this.type = type;
			this.linkType = linkType;
			this.region = region;
		}
	}

	/** The plain tile of each colour (index = colour - 1), then the guide tiles 53 and 54. */
	public static TileData[] tileDatas = { new TileData(1, 0, 1, "tile/tile.png"), new TileData(2, 0, 2, "tile/tile.png"),
			new TileData(3, 0, 3, "tile/tile.png"), new TileData(4, 0, 4, "tile/tile.png"),
			new TileData(5, 0, 5, "tile/tile.png"), new TileData(6, 0, 6, "tile/tile.png"),
			new TileData(53, 1, 0, "tile/53.png"), new TileData(54, 2, 0, "tile/54.png") };
}
