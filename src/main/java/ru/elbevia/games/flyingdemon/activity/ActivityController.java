/*
 * Static helpers that start each of the game's screens from any Context with an explicit Intent.
 * openGame and openRating pass the game mode under the "mode" extra, which GameActivity reads back
 * when it builds its scene.
 */
package ru.elbevia.games.flyingdemon.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ProfileScreenActivity;

import ru.elbevia.games.flyingdemon.R;

public class ActivityController {
	
	public static void openStartMenu(Context c) {
		Intent i = new Intent();
		i.setClass(c, MenuActivity.class);
		c.startActivity(i);
	}
	
	/**
	 * GameActivity reads "mode" with getInt in onLoadScene, so a game must be started through here
	 * for that extra to exist.
	 */
	public static void openGame(Context pContext, int pMode) {
		Intent i = new Intent();
		i.setClass(pContext, GameActivity.class);
		i.putExtra("mode", pMode);
		pContext.startActivity(i);
	}
	
	public static void openRating(Context c, int pMode) {
		// The toast is shown before startActivity, so the player gets feedback while the
		// leaderboard screen loads.
		Toast t = Toast.makeText(c, R.string.dialogPleaseWait, Toast.LENGTH_SHORT);
		t.show();
		Intent i = new Intent(c, LeaderboardsScreenActivity.class);
		i.putExtra("mode", pMode);
		i.putExtra("leaderboard", 0);
		c.startActivity(i);
	}

	public static void openProfile(Context c) {
		Intent i = new Intent(c, ProfileScreenActivity.class);
		c.startActivity(i);		
	}
	
	public static void openChallenges(Context c) {
		Intent i = new Intent(c, ChallengesScreenActivity.class);
		c.startActivity(i);
	}
	
}
