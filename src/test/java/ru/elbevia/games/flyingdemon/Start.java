/*
 * Launches the app on Robolectric: shows the loading activity, polls until it starts another
 * activity, hands that intent to the menu and prints each screen's scene, engine state and banner.
 */
package ru.elbevia.games.flyingdemon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.elbevia.games.flyingdemon.activity.LoadingActivity;
import ru.elbevia.games.flyingdemon.activity.MenuActivity;
import ru.elbevia.games.flyingdemon.view.AAdView;

/**
 * Starts the game the way Android does, with Robolectric as the device, and prints what each
 * screen holds. Not a test: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ActivityController<LoadingActivity> loading = Device.show(LoadingActivity.class, new Intent());
		print(loading.get());

		Intent menuIntent = null;
		// The wait stops after at most 500 rounds. The sleep lets real time pass, and
		// getNextStartedActivity removes the intent it returns, so each intent is read only once.
		for (int i = 0; i < 500 && menuIntent == null; i++) {
			Thread.sleep(10);
			Device.run(20);
			menuIntent = shadowOf(loading.get()).getNextStartedActivity();
		}
		System.out.println("LoadingActivity started " + menuIntent + ", finishing: " + loading.get().isFinishing());

		// Pausing the splash, showing the menu and then stopping and destroying the splash follows
		// the order Android uses when one activity replaces another.
		loading.pause();
		ActivityController<MenuActivity> menu = Device.show(MenuActivity.class, menuIntent);
		loading.stop().destroy();
		Device.run(1000);
		print(menu.get());
	}

	private static void print(BaseGameActivity pActivity) {
		View slot = pActivity.findViewById(R.id.gameRenderSurfaceView);
		String banner = "none";
		if (slot != null) {
			// The render view's sibling at index 1 is taken as the banner slot; when that slot's
			// first child is a ViewGroup, the banner sits one level deeper.
			AAdView ad = (AAdView) ((ViewGroup) slot.getParent()).getChildAt(1);
			View shown = ad.getChildAt(0) instanceof ViewGroup ? ((ViewGroup) ad.getChildAt(0)).getChildAt(0) : ad.getChildAt(0);
			banner = shown == null ? "empty" : shown.getClass().getSimpleName();
		}
		System.out.println(pActivity.getClass().getSimpleName() + ": scene " + pActivity.getEngine().getScene().getClass().getSimpleName()
				+ ", engine running " + pActivity.getEngine().isRunning() + ", banner slot shows " + banner);
	}
}
