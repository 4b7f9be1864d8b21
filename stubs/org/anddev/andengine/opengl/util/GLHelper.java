// Stand-in for AndEngine.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(GL10 pGL) {} // no GL here
}
