package com.sg.velviRel;

import com.sg.velviRel.core.util.GAssetsManager;
import com.sg.velviRel.core.util.GDirectedGame;
import com.sg.velviRel.core.util.GMessage;
import com.sg.velviRel.core.util.GStage;
import com.sg.velviRel.gameLogic.Global;
import com.sg.velviRel.gameLogic.LogoScreen;

/**
 * The game MainActivity starts: reads the save, sets up the stage and the assets, shows the logo.
 */
public class GMain extends GDirectedGame {

	@Override
	public void create() {
		Global.readSave();
		GStage.init(480, 848);
		GAssetsManager.init();
		setScreen(new LogoScreen());
	}

	/** Saves and asks the platform to leave the game. */
	public static void gameExit() {
		Global.saveWrite();
		GMessage.exit();
	}
}
