/*
 * Robolectric tests of the main menu. Each test starts from a MenuActivity shown through
 * Device.show and taps its buttons, found by field name, to check which screen and mode each tap
 * starts. Other tests follow the fire music over pause and resume, tear the menu down before it
 * loads, and start a challenge while a score is still queued. press is the shared path for every
 * button test: it taps one shape, takes the next started intent and fails if a second one was
 * recorded. Score answers reach InfoGame as posts to the main looper, so a test that sends a score
 * must run the looper before it ends.
 */
package ru.elbevia.games.flyingdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ProfileScreenActivity;

import org.anddev.andengine.audio.music.Music;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.elbevia.games.flyingdemon.activity.GameActivity;
import ru.elbevia.games.flyingdemon.activity.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private ActivityController<MenuActivity> mController;
	private MenuActivity mMenu;
	private Object mScene;

	@Before
	public void showMenu() {
		mController = Device.show(MenuActivity.class, new Intent());
		mMenu = mController.get();
		// Held as Object, because the tests reach its buttons only through Device.field, which
		// looks up a field by name along the class chain.
		mScene = mMenu.getEngine().getScene();
	}

	private Intent press(String pButton) {
		// The tap is a down, a move on the spot and an up at the shape's centre, scaled from the
		// 480x640 camera to the view's size.
		Device.tap(mMenu, Device.field(mScene, pButton));
		Intent started = shadowOf(mMenu).getNextStartedActivity();
		// getNextStartedActivity takes recorded intents one at a time, so an intent still left
		// here means one tap opened two screens.
		assertNull("one tap, one screen", shadowOf(mMenu).getNextStartedActivity());
		return started;
	}

	@Test
	public void playButtonsOpenTheGameInTheirMode() {
		Intent touch = press("mTouchControl");
		assertEquals(GameActivity.class.getName(), touch.getComponent().getClassName());
		assertEquals(0, touch.getExtras().getInt("mode"));
		shadowOf(mMenu).clearNextStartedActivities();
		Intent joystick = press("mAnalogControl");
		assertEquals(GameActivity.class.getName(), joystick.getComponent().getClassName());
		assertEquals(1, joystick.getExtras().getInt("mode"));
	}

	@Test
	public void fireSoundPlaysWhileTheMenuShows() {
		Music fire = Device.field(SoundEnvironment.getInstance(mMenu, null), "mFireMusic");
		assertTrue(fire.isPlaying());
		mController.pause();
		assertFalse(fire.isPlaying());
		mController.resume();
		assertTrue(fire.isPlaying());
	}

	@Test
	public void theMenuCanBeLeftBeforeItHasLoaded() {
		// Unlike Device.show, this gives the window no visibility or focus before the menu is
		// paused, stopped and destroyed; the test passes as long as none of these steps throws.
		Robolectric.buildActivity(MenuActivity.class).setup().pause().stop().destroy();
	}

	@Test
	public void leaderboardSaysPleaseWaitAndOpensModeZero() {
		Intent board = press("mLeaderboard");
		// The toast is read right after the tap, so the please-wait text has to come from the same
		// press that opens the board.
		assertEquals(mMenu.getString(R.string.dialogPleaseWait), ShadowToast.getTextOfLatestToast());
		assertEquals(LeaderboardsScreenActivity.class.getName(), board.getComponent().getClassName());
		assertEquals(0, board.getExtras().getInt("mode"));
	}

	@Test
	public void challengesAndProfileOpen() {
		assertEquals(ChallengesScreenActivity.class.getName(), press("mChallenges").getComponent().getClassName());
		shadowOf(mMenu).clearNextStartedActivities();
		assertEquals(ProfileScreenActivity.class.getName(), press("mEditProfile").getComponent().getClassName());
	}

	@Test
	public void aChallengeStartsTheGameInItsModeWithoutPendingScores() {
		InfoGame pending = new InfoGame(mMenu);
		pending.addScore(50);
		// sendScores stores "0:50;" in the preferences that the menu's InfoGame also reads, and
		// begins sending it, so a score is still queued when the challenge starts.
		pending.sendScores(0);
		// press returns the intent that the challenges tap started, and Device.show builds and
		// shows that screen from it.
		ChallengesScreenActivity challenges = Device.show(ChallengesScreenActivity.class, press("mChallenges")).get();
		((android.view.ViewGroup) ((android.view.ViewGroup) challenges.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();

		// Child 1 of the challenges list is its second button, which asks for mode 1; the game it
		// starts is recorded on the menu's shadow.
		Intent game = shadowOf(mMenu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getExtras().getInt("mode"));
		// The file and key names are InfoGame's private constants; the queued "0:50;" must be gone
		// once the challenge's game has started.
		assertEquals("", mMenu.getSharedPreferences("InfoGame", Context.MODE_PRIVATE).getString("queue4send", null));
		assertTrue(challenges.isFinishing());
		// Scoreloop's answer to the pending send ends the send in flight for later tests.
		Device.run(100);
	}
}
