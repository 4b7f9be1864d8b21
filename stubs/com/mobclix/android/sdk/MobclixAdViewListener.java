// Stand-in for Mobclix's ad view listener (com.mobclix.android.sdk).
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	void onSuccessfulLoad(MobclixAdView view);

	void onFailedLoad(MobclixAdView view, int errorCode);

	void onAdClick(MobclixAdView view);

	boolean onOpenAllocationLoad(MobclixAdView view, int allocation);

	void onCustomAdTouchThrough(MobclixAdView view, String url);

	String keywords();

	String query();
}
