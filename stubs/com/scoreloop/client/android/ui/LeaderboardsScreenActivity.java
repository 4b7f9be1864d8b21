// Stand-in for Scoreloop's leaderboard screen (com.scoreloop.client.android.ui): lists this process's scores of a mode.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderboardsScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Only one local board exists, so the "leaderboard" extra picks nothing here.
		List<Double> scores = new ArrayList<Double>(ScoreloopManagerSingleton.get().getScores(getIntent().getIntExtra("mode", 0)));
		Collections.sort(scores, Collections.reverseOrder());
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < scores.size(); i++) {
			TextView line = new TextView(this);
			line.setText((i + 1) + ". " + Math.round(scores.get(i)));
			list.addView(line);
		}
		setContentView(list);
	}
}
