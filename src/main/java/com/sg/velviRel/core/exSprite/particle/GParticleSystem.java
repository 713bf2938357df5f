package com.sg.velviRel.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.velviRel.core.util.GAssetsManager;

/**
 * A pool of one particle effect (file under particle/); min is the pool's first capacity, max
 * the most effects it keeps.
 */
public class GParticleSystem {
	private final ParticleEffectPool pool;

	public GParticleSystem(String file, int min, int max) {
		pool = new ParticleEffectPool(GAssetsManager.getParticleEffect(file), min, max);
	}

	/** Starts an effect at (x, y) in the parent. */
	public GParticleSprite create(Group parent, float x, float y) {
		GParticleSprite sprite = new GParticleSprite(pool.obtain());
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
