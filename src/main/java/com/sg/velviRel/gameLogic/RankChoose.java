package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GScreen;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.base.TextureActor;
import com.sg.velviRel.gameLogic.ui.MapUI;
import com.sg.velviRel.gameLogic.ui.StarCollection;

/**
 * The map screen: the background, the star collection button and the top bar MapUI. The panels it
 * opens (stars, help) go on the ui layer above.
 */
public class RankChoose extends GScreen {
	public static RankChoose me;
	public TextureAtlas effectAtlas;

	@Override
	public void init() {
		me = this;
		effectAtlas = GAssetsManager.getTextureAtlas("effect.pack");
		GStage.addToLayer(GLayer.map, new TextureActor(GAssetsManager.getTextureRegion("mapUI/bg.png")));
		StarCollection starCollection = new StarCollection();
		// Where MapUI's own star button would stand.
		starCollection.setPosition(35, 280);
		GStage.addToLayer(GLayer.sprite, starCollection);
		GStage.addToLayer(GLayer.sprite, new MapUI());
	}

	@Override
	public void dispose() {

	}
}
