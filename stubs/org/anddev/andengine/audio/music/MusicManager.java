// Stand-in for AndEngine.
package org.anddev.andengine.audio.music;

public class MusicManager {}
