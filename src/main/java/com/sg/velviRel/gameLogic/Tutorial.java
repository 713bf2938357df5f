package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.base.TextActor;
import com.sg.velviRel.gameLogic.base.TextureActor;

/** Guide overlays. */
public class Tutorial {
	/**
	 * Rings the circle of radius r about (x, y) and shows a tip board at (dX, dY) with the content;
	 * flag centres the text on the board. A tap anywhere takes the guide away.
	 */
	public static void showIconCicle(String type, int x, int y, float r, int dX, int dY, String content, boolean flag) {
		final Group group = new Group();
		group.setSize(480, 848);
		TextureActor circle = new TextureActor(GAssetsManager.getTextureRegion("teach/circle.png"));
		circle.setBounds(x - r, y - r, 2 * r, 2 * r);
		group.addActor(circle);
		TextureActor tip = new TextureActor(GAssetsManager.getTextureRegion("tishiban.png"));
		tip.setPosition(dX, dY);
		group.addActor(tip);
		TextActor text = new TextActor(GAssetsManager.getBitmapFont("name.fnt"), content, flag);
		text.setPosition(flag ? dX + tip.getWidth() / 2 : dX + 15, dY + 15);
		group.addActor(text);
		group.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				group.remove();
			}
		});
		GStage.addToLayer(GLayer.top, group);
	}
}
