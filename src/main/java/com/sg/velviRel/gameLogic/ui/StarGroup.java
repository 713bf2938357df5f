package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.Util;
import com.sg.velviRel.gameLogic.base.ScaleButton;
import com.sg.velviRel.gameLogic.base.TextActor;
import com.sg.velviRel.gameLogic.base.TextureActor;

/** The star-reward panel over the map. */
public class StarGroup extends Group {
	/**
	 * Collects every reward whose threshold the stars reach, saves, and shows the count; the OK
	 * button or the back key closes it and runs the callback.
	 */
	public static void show(final Runnable callback) {
		int stars = Global.getAllStars(), have = 0;
		for (int i = 0; i < StarCollection.starsNum.length; i++) {
			if (stars >= StarCollection.starsNum[i]) {
				Global.isStarHave[i] = 1;
				have++;
			}
		}
		Global.saveWrite();
		final StarGroup group = new StarGroup();
		// Full screen, so the map below takes no taps while it is open.
		group.setSize(480, 848);
		TextureActor board = new TextureActor(GAssetsManager.getTextureRegion("tishiban.png"));
		board.setPosition(90, 330);
		group.addActor(board);
		TextActor text = new TextActor(GAssetsManager.getBitmapFont("name.fnt"),
				"Stars " + stars + "\nRewards " + have + "/" + StarCollection.starsNum.length, true);
		text.setPosition(240, 355);
		group.addActor(text);
		ScaleButton ok = new ScaleButton();
		ok.setBounds(148, 460, 185, 65);
		ok.addActor(new TextureActor(GAssetsManager.getAtlasRegion("ui.pack", "01")));
		ok.addActor(new TextActor(GAssetsManager.getBitmapFont("name.fnt"), "OK", true), 92, 22);
		group.addActor(ok);
		final Runnable close = new Runnable() {
			@Override
			public void run() {
				group.remove();
				callback.run();
			}
		};
		Util.addExit(close);
		ok.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Util.getExit();
				close.run();
			}
		});
		GStage.addToLayer(GLayer.ui, group);
	}
}
