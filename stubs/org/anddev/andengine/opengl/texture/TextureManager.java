// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private HashSet<Texture> mTextures = new HashSet<Texture>();

	public void loadTexture(Texture pTexture) { mTextures.add(pTexture); }

	/**
	 * This stub only records the textures in a set, while AndEngine's TextureManager queues them
	 * for upload to the GPU.
	 */
	public void loadTextures(Texture... pTextures) {
		for (Texture texture : pTextures)
			loadTexture(texture);
	}
}
