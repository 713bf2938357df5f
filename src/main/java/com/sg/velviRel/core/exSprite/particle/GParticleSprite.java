package com.sg.velviRel.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One running effect of a GParticleSystem, drawn at the actor's position, scale and rotation.
 * Unless it loops, it removes itself and goes back to the pool when the effect ends.
 */
public class GParticleSprite extends Actor {
	private final PooledEffect effect;
	private final Matrix4 old = new Matrix4(), transform = new Matrix4();
	private boolean loop;

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
		effect.start();
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (effect.isComplete()) {
			if (loop) {
				effect.start();
			} else {
				remove();
				effect.free();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		old.set(batch.getTransformMatrix());
		batch.setTransformMatrix(transform.set(old).translate(getX(), getY(), 0).rotate(0, 0, 1, getRotation())
				.scale(getScaleX(), getScaleY(), 1));
		effect.draw(batch);
		batch.setTransformMatrix(old);
	}
}
