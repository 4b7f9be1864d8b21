// Stand-in for AndEngine.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Layer[] mLayers;
	private ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildModalDraw, mChildModalUpdate, mChildModalTouch;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++)
			mLayers[i] = new Layer();
	}

	public ILayer getLayer(int pIndex) { return mLayers[pIndex]; }
	public int getLayerCount() { return mLayers.length; }
	public ILayer getBottomLayer() { return mLayers[0]; }
	public ILayer getTopLayer() { return mLayers[mLayers.length - 1]; }
	public void setBackground(ColorBackground pBackground) {} // nothing is drawn
	/**
	 * The enabled flag is ignored in this stub, unlike AndEngine, where a scene with its
	 * background disabled does not draw it.
	 */
	public void setBackgroundEnabled(boolean pEnabled) {}
	public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.remove(pHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void postRunnable(Runnable pRunnable) { mRunnables.add(pRunnable); } // runs at the start of the next update
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public Scene getChildScene() { return mChildScene; }
	public void setChildScene(Scene pChildScene) { setChildScene(pChildScene, false, false, false); }
	public void clearChildScene() { mChildScene = null; }

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildModalDraw = pModalDraw;
		mChildModalUpdate = pModalUpdate;
		mChildModalTouch = pModalTouch;
	}

	// a modal-update child is updated alone
	@Override
	protected void onManagedUpdate(float pSeconds) {
		if (mChildScene != null && mChildModalUpdate) {
			mChildScene.onUpdate(pSeconds);
			return;
		}
		Runnable[] runnables = mRunnables.toArray(new Runnable[0]);
		mRunnables.clear();
		for (Runnable runnable : runnables)
			runnable.run();
		for (int i = 0; i < mUpdateHandlers.size(); i++)
			mUpdateHandlers.get(i).onUpdate(pSeconds);
		for (Layer layer : mLayers)
			layer.onUpdate(pSeconds);
		if (mChildScene != null)
			mChildScene.onUpdate(pSeconds);
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		if (mChildScene == null || !mChildModalDraw)
			for (Layer layer : mLayers)
				layer.onDraw(pGL, pCamera);
		if (mChildScene != null)
			mChildScene.onDraw(pGL, pCamera);
	}

	// the child first, then the touch areas (top layer first), then the listener
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		if (mChildScene != null) {
			boolean modal = mChildModalTouch;
			if (mChildScene.onSceneTouchEvent(pEvent))
				return true;
			if (modal)
				return false;
		}
		for (int i = mLayers.length - 1; i >= 0; i--)
			if (mLayers[i].onSceneTouchEvent(pEvent))
				return true;
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private static class Layer extends Entity implements ILayer {
		private ArrayList<Entity> mEntities = new ArrayList<Entity>();
		private ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();

		public void addEntity(Entity pEntity) { mEntities.add(pEntity); }
		public boolean removeEntity(Entity pEntity) { return mEntities.remove(pEntity); } // one occurrence
		public void clear() { mEntities.clear(); }
		public void registerTouchArea(Shape pTouchArea) { mTouchAreas.add(pTouchArea); }

		// areas holding the point, in registration order
		boolean onSceneTouchEvent(TouchEvent pEvent) {
			for (int i = 0; i < mTouchAreas.size(); i++) {
				Shape area = mTouchAreas.get(i);
				if (area.contains(pEvent.getX(), pEvent.getY())
						&& area.onAreaTouched(pEvent, pEvent.getX() - area.getX(), pEvent.getY() - area.getY()))
					return true;
			}
			return false;
		}

		// index loops: entities added meanwhile are safe
		@Override
		protected void onManagedUpdate(float pSeconds) {
			for (int i = 0; i < mEntities.size(); i++)
				mEntities.get(i).onUpdate(pSeconds);
		}

		@Override
		protected void onManagedDraw(GL10 pGL, Camera pCamera) {
			for (int i = 0; i < mEntities.size(); i++)
				mEntities.get(i).onDraw(pGL, pCamera);
		}
	}
}
