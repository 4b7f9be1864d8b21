// Stand-in for AndEngine.
package org.anddev.andengine.opengl.texture;

public enum TextureOptions { BILINEAR_PREMULTIPLYALPHA }
