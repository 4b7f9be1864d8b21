// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture;

public class Texture {
	/**
	 * This stub drops its arguments, while AndEngine's Texture keeps them.
	 */
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {}
}
