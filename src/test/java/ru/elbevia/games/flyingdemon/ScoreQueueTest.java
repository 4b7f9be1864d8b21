/*
 * Checks that InfoGame sends queued scores one at a time and keeps them after a failed submit,
 * with each server answer given by hand through onScoreSubmit. The totals run up: 7001, then +1
 * makes 7002, then 7003.
 */
package ru.elbevia.games.flyingdemon;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import android.content.Context;

import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreQueueTest {

	/**
	 * Counts how often a total appears on board 0, so a resent total counts twice.
	 */
	private static int sent(int pScore) {
		return Collections.frequency(Device.leaderboard(0), String.valueOf(pScore));
	}

	@Test
	public void scoresGoOneAtATimeAndStayQueuedAfterAnError() {
		Context app = RuntimeEnvironment.getApplication();
		// The answers are given by hand here, as Scoreloop's would come.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
		InfoGame game = new InfoGame(app);
		InfoGame menu = new InfoGame(app);

		game.addScore(7001);
		game.sendScores(0);
		game.addScore(1);
		game.sendScores(0);
		assertEquals(1, sent(7001));
		assertEquals(0, sent(7002));

		// The answer goes to a second instance, so these asserts hold only if both instances share
		// one queue.
		menu.onScoreSubmit(OnScoreSubmitObserver.STATUS_ERROR_NETWORK, new Exception());
		assertEquals(0, sent(7002));
		game.addScore(1);
		// The unanswered head, 7001, is sent again rather than 7002, so its count reaches 2.
		game.sendScores(0);
		assertEquals(2, sent(7001));

		menu.onScoreSubmit(OnScoreSubmitObserver.STATUS_SUCCESS_SCORE, null);
		assertEquals(1, sent(7002));
		assertEquals(0, sent(7003));

		menu.clearQueue4Send();
		menu.onScoreSubmit(OnScoreSubmitObserver.STATUS_SUCCESS_SCORE, null);
		assertEquals(0, sent(7003));
	}
}
