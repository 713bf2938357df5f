package com.sg.velviRel.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.velviRel.gameLogic.Global;

/**
 * Sound effects from sound/, played only while Global.isSoundOpen, at the sound volume.
 */
public class GSound {
	static float musicVolume = 1, soundVolume = 1;
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

	public static void playSound(String name) {
		if (Global.isSoundOpen) {
			Sound sound = sounds.get(name);
			if (sound == null) {
				sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + name));
				sounds.put(name, sound);
			}
			sound.play(soundVolume);
		}
	}

	/** No music is played yet; the volume is kept for it. */
	public static void setMusicVolume(float volume) {
		musicVolume = volume;
	}

	public static void setSoundVolume(float volume) {
		soundVolume = volume;
	}
}
