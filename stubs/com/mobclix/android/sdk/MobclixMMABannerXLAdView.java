// Stand-in for Mobclix's XL banner view (com.mobclix.android.sdk).
package com.mobclix.android.sdk;

import android.content.Context;

public class MobclixMMABannerXLAdView extends MobclixAdView {

	public MobclixMMABannerXLAdView(Context pContext) {
		super(pContext);
	}
}
