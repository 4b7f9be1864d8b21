// Stand-in for Scoreloop's challenges screen (com.scoreloop.client.android.ui): picks a mode and asks the game to start it.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ChallengesScreenActivity extends Activity {

	private static final String[] MODES = { "Touch control", "Joystick" };

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < MODES.length; i++) {
			final int mode = i;
			Button button = new Button(this);
			button.setText(MODES[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View pView) {
					OnStartGamePlayRequestObserver observer = ScoreloopManagerSingleton.get().mStartObserver;
					if (observer != null) {
						observer.onStartGamePlayRequest(mode);
					}
					finish();
				}
			});
			list.addView(button);
		}
		setContentView(list);
	}
}
