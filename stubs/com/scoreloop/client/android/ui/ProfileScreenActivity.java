// Stand-in for Scoreloop's profile screen (com.scoreloop.client.android.ui): there are no accounts here.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProfileScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TextView text = new TextView(this);
		text.setText("No account is signed in here.");
		setContentView(text);
	}
}
