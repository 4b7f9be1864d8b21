package ru.elbevia.games.flyingdemon.entity.stream;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

import ru.elbevia.games.flyingdemon.scene.GameScene;
import ru.elbevia.utils.struct.SLinkedList;

/**
 * Базовый клас для последовательности объектов, которые летят
 *
 */
public abstract class BaseStream extends Entity {
	// ================================================================= Поля
	private SLinkedList<BaseObjectInStream> mObjects = new SLinkedList<BaseObjectInStream>();
	protected int mMaxCountObjects = 10; 
	private boolean mEnabled = true;
	/**
	 * Level -1 with a zero timer makes the first update call nextLevel, which moves to level 0
	 * with mTimeInLevel[0].
	 */
	protected int mCurrentLevel = -1;
	private Float[] mTimeInLevel = null;
	protected Float mTimeToNextLevel = 0F;

	protected GameScene mScene;

	// ================================================================= Функции   
	/**
	 * Конструктор
	 * @param pScene - на котором нарисован поток.  
	 * @param pTimeInLevel - массив со временем на каждом уровне. элемент массива должен маскимум на 1 больше текущего уровня, для перехода на следующий уровень.
	 *  	значение в элементе, означает время, через которое будет вызвано переключение на следующий уровень.
	 */
	public BaseStream(GameScene pScene, Float[] pTimeInLevel) {
		super();

		mScene = pScene;
		mTimeInLevel = pTimeInLevel;

		// Also replaces the object list, so any objects already in it are dropped.
		reset();

	}	

	/**
	 * Добавляет новый объект 
	 */
	protected abstract BaseObjectInStream createObjectInStream();
	public void addObjectInStream() {
		mObjects.add(createObjectInStream());
	}

	@Override
	public void reset() {
		mCurrentLevel = -1;
		mTimeToNextLevel = 0F;
		mMaxCountObjects = 10;
		mEnabled = true;		
		mObjects = new SLinkedList<BaseObjectInStream>();
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		// Objects live in mObjects rather than as children, so they are drawn and updated here by
		// hand.
		for (SLinkedList<BaseObjectInStream>.ElementLinkedList current = mObjects.getFirst(); current != null; current = current.next())
			current.get().onDraw(pGL, pCamera);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// переключение на след уровень
		if (mTimeToNextLevel != null) {
			mTimeToNextLevel -= pSecondsElapsed;
			// At most one level switch per update. Leftover negative time is dropped because the
			// timer is set fresh.
			if (mTimeToNextLevel <= 0)
				nextLevel();
		}

		// пересчет позиций, добавление новых
		SLinkedList<BaseObjectInStream>.ElementLinkedList bCurrent;
		BaseObjectInStream current;
		int countObjects = 0;
		bCurrent = mObjects.getFirst();
		while (bCurrent != null) {
			current = bCurrent.get();
			current.onUpdate(pSecondsElapsed);	
			// Collisions are not checked while the main bubble is being killed.
			if (!mScene.getMainBubble().isKilling() && current.hasCollision())
				current.onCollision(bCurrent);
			// onCollision may already have removed the element. Such elements are neither counted
			// nor removed again, and next() is still read from them.
			if (!bCurrent.isRemoved()) {
				// Objects whose center has passed the camera's maximum Y leave the stream.
				if (current.getCenterY() > mScene.getCamera().getMaxY())	{
					mObjects.remove(bCurrent);
				} else
					countObjects ++;
			}
			bCurrent = bCurrent.next();					
		}
		//добавляем новые объекты
		if (mEnabled && countObjects < mMaxCountObjects)
			addObjectInStream();

		
	}
	
	/**
	 * удаляет из потока элемент
	 */
	public void remove(SLinkedList<BaseObjectInStream>.ElementLinkedList pElement) {
		mObjects.remove(pElement);
	}

	public GameScene getScene(){
		return mScene;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;		
	}

	public void hide(float pTime){
		for (SLinkedList<BaseObjectInStream>.ElementLinkedList current = mObjects.getFirst(); current != null; current = current.next())
			current.get().hide(pTime);
	}
	public void show(float pTime){
		for (SLinkedList<BaseObjectInStream>.ElementLinkedList current = mObjects.getFirst(); current != null; current = current.next())
			current.get().show(pTime);
	}

	// =============================================================================== Функции для работы с уровнями
	abstract protected void onNextLevel();
		
	public final void nextLevel() {
		mCurrentLevel ++;
		// Past the end of the array, or with no array, the timer becomes null and updates no
		// longer advance the level.
		if (mTimeInLevel == null || mTimeInLevel.length <= mCurrentLevel) {
			mTimeToNextLevel = null;
		} else {
			mTimeToNextLevel = mTimeInLevel[mCurrentLevel];
		}
		onNextLevel();		
	}	
	public int getCurrentLevel(){
		return mCurrentLevel;
	}
}
