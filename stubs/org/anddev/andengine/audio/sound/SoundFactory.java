// Stand-in for AndEngine.
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Checks that the asset exists; loads no sound.
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
