package com.sg.velviRel.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one Stage of the game: a y-down camera ((0,0) is the top-left) and one GLayerGroup per
 * GLayer. It is the input processor.
 */
public class GStage {
	private static Stage stage;
	private static GLayerGroup[] layers;
	private static Color clearColor = new Color(0, 0, 0, 1);

	public static void init(float w, float h) {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, w, h);
		stage = new Stage(new StretchViewport(w, h, camera));
		layers = new GLayerGroup[GLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new GLayerGroup();
			stage.addActor(layers[i]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void setClearColor(Color color) {
		clearColor = color;
	}

	/** Removes the listeners that screens add to the stage's root. */
	public static void clearListeners() {
		stage.getRoot().clearListeners();
	}

	/** Removes every actor, action and listener from all layers. */
	public static void clearAllLayers() {
		for (GLayerGroup layer : layers) {
			layer.clear();
		}
	}

	public static void act(float delta) {
		stage.act(delta);
	}

	public static void render() {
		Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}
}
