// Stand-in for AndEngine.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	/**
	 * Only a flag here; no audio plays.
	 */
	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
}
