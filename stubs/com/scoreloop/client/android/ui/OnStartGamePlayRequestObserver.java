// Stand-in for Scoreloop's game-start request callback (com.scoreloop.client.android.ui).
package com.scoreloop.client.android.ui;

public interface OnStartGamePlayRequestObserver {
	void onStartGamePlayRequest(Integer mode);
}
