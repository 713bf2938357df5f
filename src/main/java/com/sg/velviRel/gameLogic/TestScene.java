/*
 * A test screen that shows one tutorial icon circle through Tutorial.showIconCicle when it starts.
 * flyHeart builds two heart actors from the ui.pack atlas that animate on the top layer and remove
 * themselves when done.
 */
package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.velviRel.core.exSprite.GNumSprite;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GScreen;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.base.TextureActor;

public class TestScene extends GScreen{
	private TextureRegion loadBgRegion;
	private TextureRegion loadRegion;

	@Override
	public void init() {
		Tutorial.showIconCicle("star", 50, 470, 40f, 385, 355, "3@40@450@38@0@100@525@这是我的乾坤袋，每当", false);
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
	}
	@Override
	public void dispose() {
		
	}
	
	private GNumSprite tiemNum =null;
	
	private void flyHeart(){
		final TextureActor heartActor1=new TextureActor(GAssetsManager.getAtlasRegion("ui.pack", "13"));
		// With the origin at the horizontal centre, scaling to -1 and back mirrors the heart in
		// place, five times at 0.8 s per half, 8 s in all.
		heartActor1.setOriginX(heartActor1.getWidth()/2);
		heartActor1.setPosition(150, 200);
		heartActor1.addAction(Actions.repeat(5,Actions.sequence(Actions.scaleTo(-1, 1,0.8f),Actions.scaleTo(1, 1,0.8f))));
		
		final TextureActor heartActor2=new TextureActor(GAssetsManager.getAtlasRegion("ui.pack", "13"));
		heartActor2.setPosition(150, 200);
		// Each of 5 rounds slides the second heart to (0, 0) in 1.5 s, hides it, moves it back to
		// (150, 200) in 0.1 s and shows it again, about 8 s in total.
		heartActor2.addAction(Actions.sequence(
				Actions.repeat(5,Actions.sequence(Actions.moveTo(0, 0, 1.5f),Actions.visible(false),Actions.moveTo(150, 200, 0.1f),Actions.visible(true))),
				new Action() {
					@Override
					public boolean act(float delta) {
						// Returning true ends this action after its first call, so both hearts are
						// removed once, as the 8 s of movement and mirroring finish together.
						heartActor1.remove();
						heartActor2.remove();
						return true;
					}
				}
				));
		
		GStage.addToLayer(GLayer.top, heartActor1);
		GStage.addToLayer(GLayer.top, heartActor2);
	}
}
