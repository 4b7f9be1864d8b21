// Stand-in for AndEngine.
package org.anddev.andengine.audio.sound;

public class SoundManager {}
