/*
 * Adapts a madvertise banner to the wrapper interface. The view is built in the constructor, so
 * getView returns it even before loading starts.
 */
package ru.elbevia.games.flyingdemon.view.wrapperad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.madvertise.android.sdk.MadView;

public class MadWAdView extends BaseWAdView implements MadView.MadViewCallbackListener
{

	private MadView mMad;

	public MadWAdView(Context pContext, AttributeSet pAttrs)
	{
		super(pContext);
		mMad = new MadView(mContext, pAttrs);
		mMad.setMadViewCallbackListener(this);
	}

	@Override
	public View getView()
	{
		return mMad;
	}

	@Override
	public void stop()
	{
		if (mMad != null)
			mMad.stopLoading();
	}

	@Override
	public void start()
	{
		mMad.startLoadingAd();
	}

	@Override
	public void refresh()
	{

	}

	@Override
	public void onLoaded(boolean succeed, MadView madView)
	{
		if (mListener != null)
		{
			// Forwards the SDK's success flag unchanged, passing this wrapper rather than the
			// MadView.
			mListener.onLoaded(succeed, MadWAdView.this);
		}
	}
}
