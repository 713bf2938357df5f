package com.sg.velviRel.core.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

/**
 * A particle effect actor, pooled per effect name. The effect is particle/x/NAME.p with its
 * images taken from the atlas; it runs as its file says (a continuous one keeps going).
 */
public class XparticleActor extends Actor implements Pool.Poolable {
	private static final ObjectMap<String, Pool<XparticleActor>> pools = new ObjectMap<String, Pool<XparticleActor>>();
	private final ParticleEffect effect;
	private final Pool<XparticleActor> pool;

	private XparticleActor(ParticleEffect effect, Pool<XparticleActor> pool) {
		this.effect = effect;
		this.pool = pool;
		effect.start();
	}

	public static XparticleActor getInstance(String name, TextureAtlas atlas) {
		Pool<XparticleActor> pool = pools.get(name);
		if (pool == null) {
			final ParticleEffect prototype = new ParticleEffect();
			prototype.load(Gdx.files.internal("particle/x/" + name + ".p"), atlas);
			pool = new Pool<XparticleActor>() {
				@Override
				protected XparticleActor newObject() {
					return new XparticleActor(new ParticleEffect(prototype), this);
				}
			};
			pools.put(name, pool);
		}
		return pool.obtain();
	}

	/** Back to its pool, to be handed out again by getInstance. */
	public void free() {
		pool.free(this);
	}

	@Override
	public void reset() {
		clearActions();
		setVisible(true);
		effect.reset();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.setPosition(getX(), getY());
		effect.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
