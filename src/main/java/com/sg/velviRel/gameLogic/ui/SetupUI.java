package com.sg.velviRel.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

/** The settings control of the map: it hosts the pause fan. */
public class SetupUI extends Group {
	public SetupUI() {
		new MidMenu(this);
	}
}
