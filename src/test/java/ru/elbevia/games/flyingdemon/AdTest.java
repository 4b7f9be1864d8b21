/*
 * Checks the menu's shared banner: that its three ad providers come in a fixed order, that each
 * one failing hands over to the next until the EmptyAdvertising placeholder shows, that destroying
 * the menu drops the singleton, and that a provider reporting a load gets its view put in the
 * banner.
 */
package ru.elbevia.games.flyingdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.elbevia.games.flyingdemon.activity.MenuActivity;
import ru.elbevia.games.flyingdemon.view.AdViewSingle;
import ru.elbevia.games.flyingdemon.view.wrapperad.AdmobWAdView;
import ru.elbevia.games.flyingdemon.view.wrapperad.BaseWAdView;
import ru.elbevia.games.flyingdemon.view.wrapperad.MadWAdView;
import ru.elbevia.games.flyingdemon.view.wrapperad.MobclixWAdView;
import ru.elbevia.utils.ad.EmptyAdvertising;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

	private ActivityController<MenuActivity> mMenu;
	private AdViewSingle mAd;
	private BaseWAdView[] mProviders;

	@Before
	public void showMenu() {
		// A menu of an earlier test may have left its shared banner.
		AdViewSingle.onDestroy();
		// Showing the menu runs the main looper, so the banner has already tried its providers.
		mMenu = Device.show(MenuActivity.class, new Intent());
		mAd = AdViewSingle.getInstance();
		// The private provider array, read by reflection.
		mProviders = Device.field(mAd, "mWAdView");
	}

	@Test
	public void everyProviderFailsInTurnAndThePlaceholderStays() {
		assertTrue(mProviders[0] instanceof MadWAdView);
		assertTrue(mProviders[1] instanceof MobclixWAdView);
		assertTrue(mProviders[2] instanceof AdmobWAdView);
		ViewGroup slot = (ViewGroup) mAd.getParent();
		// The banner's slot is the second child of the render surface's parent, right after the
		// surface.
		assertSame(slot, ((ViewGroup) mMenu.get().findViewById(R.id.gameRenderSurfaceView).getParent()).getChildAt(1));

		// Showing the menu ran the looper, so each provider has already failed in turn.
		assertEquals(2, (int) (Integer) Device.field(mAd, "mCurrentWAdView"));
		assertTrue(mAd.getChildAt(0) instanceof EmptyAdvertising);

		// Destroying the menu must clear the singleton, so the next menu builds a fresh banner.
		mMenu.pause().stop().destroy();
		assertNull(AdViewSingle.getInstance());
	}

	@Test
	public void aProviderThatLoadsIsShown() {
		// A success report from the third provider replaces the placeholder with that provider's
		// view.
		mAd.onLoaded(true, mProviders[2]);
		assertSame(mProviders[2].getView(), mAd.getChildAt(0));
	}
}
