// Stand-in for madvertise's ad view (de.madvertise.android.sdk): no ad network here, so each load reports failure later.
package de.madvertise.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MadView extends View {

	public interface MadViewCallbackListener {
		void onLoaded(boolean succeed, MadView madView);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private MadViewCallbackListener mListener;

	private final Runnable mFail = new Runnable() {
		public void run() {
			if (mListener != null) {
				mListener.onLoaded(false, MadView.this);
			}
		}
	};

	public MadView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setMadViewCallbackListener(MadViewCallbackListener pListener) {
		mListener = pListener;
	}

	public void startLoadingAd() {
		mHandler.removeCallbacks(mFail);
		mHandler.post(mFail);
	}

	public void stopLoading() {
		mHandler.removeCallbacks(mFail);
	}
}
