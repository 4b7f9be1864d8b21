// Stand-in for AndEngine.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSeconds);
	void reset();
}
