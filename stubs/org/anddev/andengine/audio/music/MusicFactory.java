// Stand-in for AndEngine.
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		// Checks that the asset exists; decodes nothing.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
