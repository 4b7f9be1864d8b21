package ru.elbevia.games.flyingdemon.entity.stream;

import org.anddev.andengine.entity.Entity;

import ru.elbevia.games.flyingdemon.entity.bubble.MainBubble;
import ru.elbevia.utils.struct.SLinkedList;

/**
 * Базовый класс для любого объекта в потоке
 *
 */
public abstract class BaseObjectInStream extends Entity {
	// ================================================================= Поля
	// время, которое должно пройти, чтобы удалить 
	protected Float mTimeDieing;
	/**
	 * The stream's list element for this object, kept so the object can remove itself when its
	 * countdown ends.
	 */
	protected SLinkedList.ElementLinkedList mElement4remove = null;
	protected boolean mHidden = false;
	protected BaseStream mStream;
	protected MainBubble mMainBubble;
	
	
	// =============================================================================== Функции 
	protected BaseObjectInStream(BaseStream pStream, MainBubble pMainBubble) {
		super();
		mStream = pStream;
		mMainBubble = pMainBubble;
	}
	
	/**
	 * действие при столкновении с основным шариком
	 */
	public abstract void onCollision(SLinkedList<BaseObjectInStream>.ElementLinkedList pElement);
	
	/**
	 * Проверка на столкновение с основным шариком
	 */
	public boolean hasCollision() {
		// Dying or hidden objects never collide.
		if (isDieing() || mHidden)
			return false;
		
		
		// Sizes are treated as circle diameters. With sizes 20 and 30, the objects collide when
		// their centers are closer than 25.
		return Math.sqrt(Math.pow(getCenterX() - mMainBubble.getCenterX(), 2) + Math.pow(getCenterY() - mMainBubble.getCenterY(), 2)) < 
					(getSize() + mMainBubble.getSize()) / 2;
	}
	
	/**
	 * Удаление за pTime секунд
	 */
	protected void startDieing(float pTime, SLinkedList.ElementLinkedList pElement) {
		// Only the first call starts the countdown. Later calls neither restart it nor replace the
		// element.
		if (mTimeDieing == null) {
			mTimeDieing = pTime;
			mElement4remove = pElement;
			onStartDieing();
		}			
	}
		
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Отчет до удаления
		if (mTimeDieing != null){
			// Removal happens only once the timer drops below zero, not at exactly zero.
			mTimeDieing -= pSecondsElapsed;
			// удаление объекта
			if (mTimeDieing < 0) 
				mStream.remove(mElement4remove);
		}
	}	
	
	protected abstract void onStartDieing();
	public abstract float getCenterX();
	public abstract float getCenterY();
	public abstract float getSize(); 

	/**
	 * Скрыть / показать интерфейс объекта
	 * @param pTime в секундах
	 */
	public void show(float pTime) {
		mHidden = false;
		onShow(pTime);
	}
	protected abstract void onShow(float pTime);
	
	public void hide(float pTime) {
		mHidden = true;
		onHide(pTime);
	}
	protected abstract void onHide(float pTime);	

	/**
	 * A non-null timer means dying; nothing here sets it back to null.
	 */
	protected boolean isDieing(){
		return mTimeDieing != null;
	}
}
