/*
 * Asserts that the loading screen, run on Robolectric, starts MenuActivity within 500 polls of a
 * 10 ms sleep plus Device.run(20), and is finishing by then.
 */
package ru.elbevia.games.flyingdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.elbevia.games.flyingdemon.activity.LoadingActivity;
import ru.elbevia.games.flyingdemon.activity.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theSplashOpensTheMenuAndFinishes() throws Exception {
		LoadingActivity loading = Device.show(LoadingActivity.class, new Intent()).get();
		String started = null;
		for (int i = 0; i < 500 && started == null; i++) {
			Thread.sleep(10);
			Device.run(20);
			started = Device.started(loading);
		}
		assertEquals(MenuActivity.class.getName(), started);
		// The splash must be finishing, not only have started the menu.
		assertTrue(loading.isFinishing());
	}
}
