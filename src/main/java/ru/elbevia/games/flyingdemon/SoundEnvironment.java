/*
 * Loads the game's four sound effects and the looping fire music from the sfx assets through the
 * engine's sound and music managers, once per process, on the first getInstance call; later calls
 * return that same object whatever engine they pass. Callers play the public sounds directly,
 * while the music is reached only through playFireSound, which starts or pauses it.
 */
package ru.elbevia.games.flyingdemon;

import java.io.IOException;

import android.content.Context;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

/**
 * The game's sounds and the looping fire music, made once with the first engine that asks.
 */
public class SoundEnvironment {

	/**
	 * Set on the first call and never cleared here, so one set of sounds outlives every activity.
	 */
	private static SoundEnvironment sInstance = null;

	public Sound mLaughSound;
	public Sound mSuperSound;
	public Sound mCrySound;
	public Sound mClickSound;

	private Music mFireMusic;

	/**
	 * Synchronized so two threads asking at once cannot build two instances; the engine is used
	 * only by the call that builds.
	 */
	public static synchronized SoundEnvironment getInstance(Context pContext, Engine pEngine) {
		if (sInstance == null)
			sInstance = new SoundEnvironment(pContext, pEngine);
		return sInstance;
	}

	private SoundEnvironment(Context pContext, Engine pEngine) {
		try {
			mLaughSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "sfx/laugh.wav");
			mSuperSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "sfx/super.wav");
			mCrySound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "sfx/cry.wav");
			mClickSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "sfx/click.wav");
			mFireMusic = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "sfx/fire.wav");
			mFireMusic.setLooping(true);
		} catch (IOException e) {
			// Unchecked, so getInstance need not declare IOException; a missing asset fails the
			// first caller.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Checks isPlaying first, so repeated calls with the same flag do nothing; false pauses rather
	 * than stops.
	 */
	public void playFireSound(boolean pPlay) {
		if (pPlay) {
			if (!mFireMusic.isPlaying())
				mFireMusic.play();
		} else if (mFireMusic.isPlaying())
			mFireMusic.pause();
	}
}
