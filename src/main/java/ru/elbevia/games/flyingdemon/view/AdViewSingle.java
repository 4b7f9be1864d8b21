/*
 * Keeps one ad view shared by every AAdView and tries ad providers in order until one loads. The
 * constructor stores the wrappers and starts the first one. Each wrapper reports back through
 * onLoaded: success shows that wrapper's view, and failure moves on via loadNext. insertInto moves
 * this view from its previous host to a new one, and onDestroy stops every wrapper and drops the
 * static instance.
 */
package ru.elbevia.games.flyingdemon.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.google.ads.AdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import de.madvertise.android.sdk.MadView;

import ru.elbevia.games.flyingdemon.view.wrapperad.BaseWAdView;
import ru.elbevia.games.flyingdemon.view.wrapperad.IWAdListener;
import ru.elbevia.utils.ad.EmptyAdvertising;

/**
 * Синглетон для рекламы
 */
public class AdViewSingle extends ViewSwitcher implements IWAdListener
{
	private static AdViewSingle mView = null;

	/**
	 * Реклама admob
	 */
	private AdView mAdmob;

	/**
	 * Реклама mobclix
	 */
	private MobclixMMABannerXLAdView mMobclix;

	/**
	 * Реклама от mad
	 */
	private MadView mMad;

	private int currentShow;

	private AAdView mOwner;

	private BaseWAdView[] mWAdView;

	private int mCurrentWAdView;

	private int mHeight;

	private AdViewSingle(Context pContext, BaseWAdView... pWAdView)
	{
		super(pContext);
		currentShow = 0;
		mAdmob = null;
		mMobclix = null;
		mMad = null;
		mOwner = null;

		// -1 means no wrapper has started yet, so the first loadNext moves to index 0.
		mCurrentWAdView = -1;

		mHeight = pContext.getResources().getDisplayMetrics().widthPixels / 6;
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight));
		// The placeholder stays visible until a provider loads; if all of them fail, it is never
		// replaced.
		addView(new EmptyAdvertising(pContext), new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight));

		mWAdView = pWAdView;

		loadNext();
	}

	private void showView(View pView)
	{
		removeAllViews();
		addView(pView);
	}

	private void loadNext()
	{
		// With three wrappers the index goes -1, 0, 1, 2; after the third fails, 3 > 3 is false
		// and loading stops.
		if (mWAdView != null && mWAdView.length > mCurrentWAdView + 1)
		{
			if (mCurrentWAdView >= 0)
				mWAdView[mCurrentWAdView].stop();
			mCurrentWAdView++;
			BaseWAdView currentAdView = mWAdView[mCurrentWAdView];
			currentAdView.setListener(this);
			Log.d("WAd", "start loading WAd " + currentAdView);
			currentAdView.start();
		}
	}

	public static void createInstance(Context pContext, BaseWAdView... pWAdView)
	{
		if (mView == null)
		{
			mView = new AdViewSingle(pContext, pWAdView);
		}
	}

	public static AdViewSingle getInstance()
	{
		return mView;
	}

	/**
	 * При уничтожении
	 */
	public static void onDestroy()
	{
		if (mView != null && mView.mWAdView != null)
		{
			for (int iView = 0; iView < mView.mWAdView.length; iView++)
			{
				mView.mWAdView[iView].stop();
			}
		}

		mView = null;
	}

	/**
	 * Ставит рекламу нужной активити
	 * 
	 * @param pOwner
	 */
	public void insertInto(AAdView pOwner)
	{
		// Detaching from the old host first is needed because a view that still has a parent
		// cannot be added to another.
		if (mOwner != null)
		{
			mOwner.hideAd();
		}
		mOwner = pOwner;
		if (mOwner != null)
		{
			mOwner.removeAllViews();
			mOwner.addView(this);
		}
	}

	@Override
	public void onLoaded(boolean pSucceed, BaseWAdView pWAdView)
	{
		Log.d("WAd", "loading complete, pSucceed=" + pSucceed + ", pWadView=" + pWAdView);
		if (pSucceed)
		{
			showView(mWAdView[mCurrentWAdView].getView());
		}
		else
		{
			loadNext();
		}
	}
}
