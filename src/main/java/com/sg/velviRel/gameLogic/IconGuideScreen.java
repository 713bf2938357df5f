/*
 * Sets up a screen that shows a looping particle effect with a spin action on the top layer. It
 * can also load a per-rank JSON guide script whose "showIconCicle" orders are passed on to
 * Tutorial.showIconCicle. initIconScript resets iconScript, then builds it only if the file for
 * Global.myRank exists; otherwise iconScript stays null.
 */
package com.sg.velviRel.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.velviRel.core.exSprite.particle.GParticleSprite;
import com.sg.velviRel.core.exSprite.particle.GParticleSystem;
import com.sg.velviRel.core.script.GEvent;
import com.sg.velviRel.core.script.GParser;
import com.sg.velviRel.core.script.GScript;
import com.sg.velviRel.core.util.GLayer;
import com.sg.velviRel.core.util.GScreen;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.define.CustomActions;
import com.sg.velviRel.gameLogic.define.CustomVar;

public class IconGuideScreen extends GScreen {
	public GScript iconScript;
	Image img;

	@Override
	public void init() {
				
		GParticleSystem effectSystem = new GParticleSystem("tv/xiufushanguang.p",1, 3);
		GParticleSprite effect = effectSystem.create(GStage.getLayer(GLayer.top),0f, 320f);
		effect.setLoop(true);
		CustomActions.InvertedSpinAction rotate = CustomActions.invertedSpin(210,0,-70,1,Interpolation.pow3);
		effect.addAction(rotate);
	}
	
	
	/**
	 * 启动icon引导脚本
	 */
	public void initIconScript() {
		// Cleared first so that a missing file leaves iconScript null rather than holding a script
		// from an earlier rank.
		iconScript = null;
		// For example, a myRank of 3 gives "script/icon3.json".
		FileHandle iconHandle = Gdx.files.internal("script/icon"
				+ Global.myRank + ".json");

		if (!iconHandle.exists()) {
			System.out.println("RankChoose.initIconScript()icon脚本不存在");
		} else {
			new CustomVar();
			GParser iconParser = new GParser() {

				@Override
				protected void parse(Object tag, GScript script, GEvent.SOrder order) {
					String command = order.getCommand();
					System.err.println("RankChoose.initIconScript().new GParser().parse().command==="+command);
					// Orders with any other command are ignored.
					if (command.equals("showIconCicle")) {
						String type = order.getString(0);
						int x = order.getInt(1);
						int y = order.getInt(2);
						float r = order.getFloat(3);
						int dX = order.getInt(4);
						int dY = order.getInt(5);
						String content = order.getString(6);
						// Argument 7 is read as a flag: only the value 1 gives true.
						Tutorial.showIconCicle(type, x, y, r, dX, dY, content, order.getInt(7) == 1);
					}
				}

				@Override
				protected boolean checkIn(Object tag, GScript script,
						GEvent event) {
					// An event runs only when its trigger condition holds.
					return event.isTrigger();
				}
			};
			iconScript = new GScript("icon" + Global.myRank + ".json",
					1, iconParser);
		}
	}

	
	@Override
	public void dispose() {
		
	}

}
