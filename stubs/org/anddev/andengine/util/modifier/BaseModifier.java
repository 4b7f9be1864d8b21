// Stand-in for AndEngine.
package org.anddev.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
	/**
	 * This stub always reports unfinished, while AndEngine's BaseModifier returns a finished flag
	 * it keeps.
	 */
	@Override
	public boolean isFinished() { return false; }

	@Override
	public abstract IModifier<T> clone();
}
