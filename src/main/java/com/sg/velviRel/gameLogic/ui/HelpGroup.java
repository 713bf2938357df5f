/*
 * Builds a full-screen help panel, but only when show() is called, and the caller must add it to a
 * layer. The full size lets a tap anywhere reach its listener. Its close goes onto Util's back-key
 * stack.
 */
package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.gameLogic.Util;
import com.sg.velviRel.gameLogic.base.TextActor;
import com.sg.velviRel.gameLogic.base.TextureActor;

/** The help panel: a tap anywhere or the back key closes it. */
public class HelpGroup extends Group {
	public void show() {
		setSize(480, 848);
		TextureActor board = new TextureActor(GAssetsManager.getTextureRegion("tishiban.png"));
		board.setPosition(90, 364);
		addActor(board);
		TextActor text = new TextActor(GAssetsManager.getBitmapFont("name.fnt"),
				"Swap two tiles side by side\nto line up three or more\nof one colour.", true);
		text.setPosition(240, 385);
		addActor(text);
		Util.addExit(new Runnable() {
			@Override
			public void run() {
				remove();
			}
		});
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Pops the close that show pushed, which is the top entry while this is the newest
				// panel. The back key then won't run that close again.
				Util.getExit();
				remove();
			}
		});
	}
}
