package ru.elbevia.games.flyingdemon;

import android.content.Context;
import android.content.SharedPreferences;

import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Score, spare lives and score multiplier of one game, and the queue of scores to send to
 * Scoreloop. The queue is one for the whole app: it is kept in the app's preferences as
 * "mode:score;" entries, so the menu's InfoGame takes the answers to what the game's one sent.
 */
public class InfoGame implements OnScoreSubmitObserver {

	private static final String PREFERENCES = "InfoGame";
	private static final String QUEUE_4_SEND = "queue4send";

	// One score is sent at a time, whichever InfoGame sent it.
	private static boolean sSending = false;

	private SharedPreferences mPreferences;
	private int mScore;
	private int mLives;
	private float mMultiply;

	public InfoGame(Context pContext) {
		mPreferences = pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		reset();
	}

	public void reset() {
		mScore = 0;
		mMultiply = 1;
		mLives = 3;
	}

	public int getScore() {
		return mScore;
	}

	public void addScore(int pScore) {
		mScore += pScore;
	}

	public int getLives() {
		return mLives;
	}

	public void addLive(int pCount) {
		mLives += pCount;
	}

	public float getMultiply() {
		return mMultiply;
	}

	public void setMultiply(float pMultiply) {
		mMultiply = pMultiply;
	}

	/**
	 * Queues the current score for the mode and sends the queue's head unless a send is under way.
	 */
	public void sendScores(int pMode) {
		setQueue(getQueue() + pMode + ":" + mScore + ";");
		sendNext();
	}

	public void clearQueue4Send() {
		setQueue("");
	}

	@Override
	public void onScoreSubmit(int pStatus, Exception pError) {
		sSending = false;
		// On an error the queue stays as it is for the next sendScores.
		if (pStatus == STATUS_SUCCESS_SCORE) {
			String queue = getQueue();
			setQueue(queue.substring(queue.indexOf(';') + 1));
			sendNext();
		}
	}

	private void sendNext() {
		String queue = getQueue();
		if (!sSending && queue.length() > 0) {
			sSending = true;
			String[] head = queue.substring(0, queue.indexOf(';')).split(":");
			ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(head[1]), Integer.valueOf(head[0]));
		}
	}

	private String getQueue() {
		return mPreferences.getString(QUEUE_4_SEND, "");
	}

	private void setQueue(String pQueue) {
		mPreferences.edit().putString(QUEUE_4_SEND, pQueue).commit();
	}
}
