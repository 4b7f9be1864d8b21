// Stand-in for Mobclix's ad view (com.mobclix.android.sdk): no ad network here, so each request fails later.
package com.mobclix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

public class MobclixAdView extends View {

	/** The error code sent with every failure (no network). */
	public static final int ERROR_NETWORK = -1;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<MobclixAdViewListener> mListeners = new ArrayList<MobclixAdViewListener>();

	private final Runnable mFail = new Runnable() {
		public void run() {
			for (MobclixAdViewListener listener : mListeners) {
				listener.onFailedLoad(MobclixAdView.this, ERROR_NETWORK);
			}
		}
	};

	public MobclixAdView(Context pContext) {
		super(pContext);
		// A new view requests its first ad by itself.
		getAd();
	}

	public void addMobclixAdViewListener(MobclixAdViewListener pListener) {
		mListeners.add(pListener);
	}

	public void getAd() {
		mHandler.removeCallbacks(mFail);
		mHandler.post(mFail);
	}

	public void pause() {
		mHandler.removeCallbacks(mFail);
	}
}
