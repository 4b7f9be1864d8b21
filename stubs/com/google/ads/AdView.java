// Stand-in for AdMob's banner view (com.google.ads): no ad network here, so each load fails later with NETWORK_ERROR.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;

	private final Runnable mFail = new Runnable() {
		public void run() {
			if (mListener != null) {
				mListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NETWORK_ERROR);
			}
		}
	};

	/**
	 * Size and ad unit id are ignored here; AdMob's AdView requests its banners with them.
	 */
	public AdView(Activity pActivity, AdSize pSize, String pAdUnitId) {
		super(pActivity);
	}

	public void setAdListener(AdListener pListener) {
		mListener = pListener;
	}

	public void loadAd(AdRequest pRequest) {
		mHandler.removeCallbacks(mFail);
		mHandler.post(mFail);
	}

	public void stopLoading() {
		mHandler.removeCallbacks(mFail);
	}
}
