package com.sg.velviRel.core.util;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's assets over one libGDX AssetManager. Callers pass short names; the folder of each
 * kind is added here: texture/, pack/, particle/, font/. Regions and fonts come flipped for the
 * y-down stage.
 */
public class GAssetsManager {
	private static AssetManager manager;

	public static void init() {
		manager = new AssetManager();
	}

	public static void loadTexture(String name) {
		manager.load("texture/" + name, Texture.class);
	}

	public static void unloadTexture(String name) {
		manager.unload("texture/" + name);
	}

	public static void loadParticleEffect(String name) {
		manager.load("particle/" + name, ParticleEffect.class);
	}

	/** Loads the queue for up to one frame's time (16 ms); true once all of it is loaded. */
	public static boolean update() {
		return manager.update(16);
	}

	public static void finishLoading() {
		manager.finishLoading();
	}

	public static boolean isLoaded(String fullPath) {
		return manager.isLoaded(fullPath);
	}

	public static float getProgress() {
		return manager.getProgress();
	}

	/** The asset, loaded at once if it is not loaded yet. */
	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> param) {
		if (!manager.isLoaded(path, type)) {
			manager.load(path, type, param);
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, type);
	}

	public static TextureRegion getTextureRegion(String name) {
		TextureRegion region = new TextureRegion(get("texture/" + name, Texture.class, null));
		region.flip(false, true);
		return region;
	}

	public static TextureAtlas getTextureAtlas(String pack) {
		return get("pack/" + pack, TextureAtlas.class, new TextureAtlasParameter(true));
	}

	public static TextureRegion getAtlasRegion(String pack, String name) {
		return getTextureAtlas(pack).findRegion(name);
	}

	public static BitmapFont getBitmapFont(String name) {
		BitmapFontParameter param = new BitmapFontParameter();
		param.flip = true;
		return get("font/" + name, BitmapFont.class, param);
	}

	public static ParticleEffect getParticleEffect(String name) {
		return get("particle/" + name, ParticleEffect.class, null);
	}
}
