// Stand-in for AndEngine.
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {} // makes no noise
}
