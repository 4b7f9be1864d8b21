/*
 * Adapts a Mobclix banner to the wrapper interface, creating it lazily and reporting its
 * successful and failed loads through onLoaded.
 */
package ru.elbevia.games.flyingdemon.view.wrapperad;

import android.content.Context;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class MobclixWAdView extends BaseWAdView implements MobclixAdViewListener
{

	private MobclixMMABannerXLAdView mMobclix;

	public MobclixWAdView(Context pContext)
	{
		super(pContext);
	}

	@Override
	public View getView()
	{
		return mMobclix;
	}

	@Override
	public void stop()
	{
		// Stopping pauses the banner instead of discarding it, so a later start can reuse it.
		if (mMobclix != null)
			mMobclix.pause();
	}

	@Override
	public void start()
	{
		// The first call only builds the banner and registers this listener; later calls ask the
		// existing banner for a new ad.
		if (mMobclix == null)
		{
			mMobclix = new MobclixMMABannerXLAdView(mContext);
			mMobclix.addMobclixAdViewListener(this);
		}
		else
		{
			mMobclix.getAd();
		}
	}

	@Override
	public void refresh()
	{
		// Requires start to have run, since the banner is null before then.
		mMobclix.getAd();
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView mobclixAdView)
	{
		if (mListener != null)
		{
			mListener.onLoaded(true, MobclixWAdView.this);
		}
	}

	@Override
	public void onFailedLoad(MobclixAdView mobclixAdView, int errorCode)
	{
		if (mListener != null)
		{
			mListener.onLoaded(false, MobclixWAdView.this);
		}
	}

	@Override
	public void onAdClick(MobclixAdView mobclixAdView)
	{

	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView mobclixAdView, int allocation)
	{
		return false;
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView mobclixAdView, String url)
	{
		
	}

	@Override
	public String keywords()
	{
		return null;
	}

	@Override
	public String query()
	{
		return null;
	}
}
