/*
 * Hosts the ad banner inside a layout. The constructor sizes the strip to one sixth of the screen
 * width and makes sure the shared AdViewSingle exists. Whenever this view's window becomes
 * visible, it pulls that shared ad view into itself. When another host claims the ad, hideAd swaps
 * in a placeholder of the same height.
 */
package ru.elbevia.games.flyingdemon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.elbevia.games.flyingdemon.view.wrapperad.AdmobWAdView;
import ru.elbevia.games.flyingdemon.view.wrapperad.MadWAdView;
import ru.elbevia.games.flyingdemon.view.wrapperad.MobclixWAdView;
import ru.elbevia.utils.ad.EmptyAdvertising;

public class AAdView extends LinearLayout
{
	/**
	 * Скрываемая реклама
	 */
	private View mHideAd;

	/**
	 * Высота view (пока)
	 */
	private int mHeight;

	public AAdView(Context pContext)
	{
		this(pContext, null);
	}

	public AAdView(Context pContext, AttributeSet pAttrs)
	{
		super(pContext, pAttrs);

		// On a 480-pixel-wide screen this gives an 80-pixel-high strip.
		mHeight = pContext.getResources().getDisplayMetrics().widthPixels / 6;
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight));
		
		mHideAd = new EmptyAdvertising(pContext);

		// Only the first call builds the singleton; once it exists, later calls leave it and its
		// wrappers unchanged.
		AdViewSingle.createInstance(getContext(), new MadWAdView(getContext(), pAttrs), new MobclixWAdView(getContext()), new AdmobWAdView(getContext(), "ADMOB_PUBLISHER_ID"));
	}

	public void hideAd()
	{
		removeAllViews();
		addView(mHideAd, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight));
	}

	public void showAd()
	{
		removeAllViews();
		AdViewSingle.getInstance().insertInto(this);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);

		if (visibility == VISIBLE)
			showAd();
	}
}
