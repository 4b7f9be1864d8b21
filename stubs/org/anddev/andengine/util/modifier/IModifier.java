// Stand-in for AndEngine.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	void reset();
	IModifier<T> clone();
	float getDuration();
	void onUpdate(float pSeconds, T pItem);
	boolean isFinished();
}
