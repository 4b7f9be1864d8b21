// Stand-in for AndEngine.
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;

public interface ILayer {
	void addEntity(Entity pEntity);
	boolean removeEntity(Entity pEntity);
	void clear();
	void registerTouchArea(Shape pTouchArea);
}
