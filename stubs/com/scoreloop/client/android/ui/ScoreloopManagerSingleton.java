// Stand-in for Scoreloop's UI manager (com.scoreloop.client.android.ui): no server, scores are kept in this process.
package com.scoreloop.client.android.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreloopManagerSingleton {

	private static ScoreloopManagerSingleton sManager;

	private final HashMap<Integer, List<Double>> mScores = new HashMap<Integer, List<Double>>();
	OnStartGamePlayRequestObserver mStartObserver;
	private OnScoreSubmitObserver mSubmitObserver;

	public static ScoreloopManagerSingleton get() {
		if (sManager == null) {
			sManager = new ScoreloopManagerSingleton();
		}
		return sManager;
	}

	public void setOnStartGamePlayRequestObserver(OnStartGamePlayRequestObserver pObserver) {
		mStartObserver = pObserver;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver pObserver) {
		mSubmitObserver = pObserver;
	}

	public void onGamePlayEnded(Double pScore, Integer pMode) {
		getScores(pMode).add(pScore);
		// The answer comes later, as from a server.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mSubmitObserver != null) {
					mSubmitObserver.onScoreSubmit(OnScoreSubmitObserver.STATUS_SUCCESS_SCORE, null);
				}
			}
		});
	}

	/** The kept scores of a mode, in submit order. */
	List<Double> getScores(int pMode) {
		List<Double> scores = mScores.get(pMode);
		if (scores == null) {
			scores = new ArrayList<Double>();
			mScores.put(pMode, scores);
		}
		return scores;
	}
}
