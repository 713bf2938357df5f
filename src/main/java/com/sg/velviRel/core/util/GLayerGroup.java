/*
 * A scene2d group whose act step, including its children's actions, is skipped while the pause
 * flag is set.
 */
package com.sg.velviRel.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GLayerGroup extends Group {
	
	private boolean pause;//停止更新
	
	public GLayerGroup() {
		super();
	}
	@Override
	public void act(float delta) {
		if(!pause){
			super.act(delta);
		}
	}
	
	public void setPause(boolean b){
		pause = b;
	}
	
	public boolean isPause(){
		return pause;
	}
}
