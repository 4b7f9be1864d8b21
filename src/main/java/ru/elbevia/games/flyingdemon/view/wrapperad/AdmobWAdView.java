/*
 * Adapts a Google AdMob banner to the wrapper interface. The banner is created lazily on the first
 * start, and its receive and fail callbacks become onLoaded results.
 */
package ru.elbevia.games.flyingdemon.view.wrapperad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdmobWAdView extends BaseWAdView implements AdListener
{

	private AdView mAdmob;

	private String mCode;

	public AdmobWAdView(Context pContext, String pCode)
	{
		super(pContext);
		mCode = pCode;
	}

	@Override
	public View getView()
	{
		// Null until start has run.
		return mAdmob;
	}

	@Override
	public void stop()
	{
		if (mAdmob != null)
			mAdmob.stopLoading();
	}

	@Override
	public void start()
	{
		if (mAdmob == null)
		{
			// The context must be an Activity, or this cast throws.
			mAdmob = new AdView((Activity) mContext, AdSize.BANNER, mCode);
			mAdmob.setAdListener(this);
		}
		else
		{
			// A repeat start cancels any load in progress before issuing a fresh request.
			mAdmob.stopLoading();
		}
		AdRequest adRequest = new AdRequest();
		mAdmob.loadAd(adRequest);
	}

	@Override
	public void refresh()
	{

	}

	@Override
	public void onReceiveAd(Ad ad)
	{
		if (mListener != null)
		{
			mListener.onLoaded(true, AdmobWAdView.this);
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
	{
		// Failure lets the listener move on to the next provider.
		if (mListener != null)
		{
			mListener.onLoaded(false, AdmobWAdView.this);
		}
	}

	@Override
	public void onPresentScreen(Ad ad)
	{

	}

	@Override
	public void onDismissScreen(Ad ad)
	{

	}

	@Override
	public void onLeaveApplication(Ad ad)
	{

	}

}
