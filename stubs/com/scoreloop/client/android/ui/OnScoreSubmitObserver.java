// Stand-in for Scoreloop's score-submit callback (com.scoreloop.client.android.ui).
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	int STATUS_SUCCESS_SCORE = 1;
	int STATUS_ERROR_NETWORK = 2;

	void onScoreSubmit(int status, Exception error);
}
