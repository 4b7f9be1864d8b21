package ru.elbevia.games.flyingdemon.view.wrapperad;

import android.content.Context;
import android.view.View;

/**
 * Базовый класс для отображения рекламы
 */
public abstract class BaseWAdView
{
	protected Context mContext;
	/**
	 * This stays null until setListener, so subclasses check it before reporting. getView may also
	 * return null before start has run.
	 */
	protected IWAdListener mListener = null;

	protected BaseWAdView(Context pContext)
	{
		mContext = pContext;
	}

	/**
	 * Получить представление
	 * 
	 * @return представление
	 */
	public abstract View getView();

	/**
	 * Остановить загрузку рекламы
	 */
	public abstract void stop();

	/**
	 * Загрузить рекламу
	 */
	public abstract void start();

	/**
	 * Перезагрузить
	 */
	public abstract void refresh();

	public void setListener(IWAdListener pListener)
	{
		mListener = pListener;
	}
}
