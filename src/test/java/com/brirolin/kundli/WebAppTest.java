/*
 * Robolectric tests of WebApp. They cover which page loads, which links leave the app, the back
 * key and its interstitial on every fourth press, the drawer and toolbar menus, and the banner and
 * native ads. The ad classes load at once and always succeed, and the native ad's texts are fixed,
 * so the ad checks can assert exact values.
 */
package com.brirolin.kundli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebAppTest {
	/**
	 * JUnit creates a new test instance for each test method, so every test gets its own set-up
	 * WebApp and a back-press count starting from zero.
	 */
	private final WebApp app = Robolectric.setupActivity(WebApp.class);

	@Test
	public void showsBundledPageOrTheKeyHtmlExtra() {
		assertEquals("file:///android_asset/default_page.html", shadowOf(app.webView).getLastLoadedUrl());
		Intent intent = new Intent(app, WebApp.class).putExtra("keyHTML", "https://example.com/page.html");
		WebApp page = Robolectric.buildActivity(WebApp.class, intent).setup().get();
		assertEquals("https://example.com/page.html", shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void storeAndVideoLinksOpenOutsideOthersLoadInPlace() {
		WebViewClient client = shadowOf(app.webView).getWebViewClient();
		// A market link, a Play Store web link and a video link must each be consumed (true) and
		// handed to an ACTION_VIEW intent.
		for (String url : new String[] {"market://details?id=a", "https://play.google.com/store", "https://www.youtube.com/watch?v=a"}) {
			assertTrue(client.shouldOverrideUrlLoading(app.webView, url));
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
			// Comparing the whole flag value shows NEW_TASK is the only flag set.
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		}
		assertFalse(client.shouldOverrideUrlLoading(app.webView, "https://example.com/"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void everyFourthBackShowsTheInterstitialOnceLoaded() throws Exception {
		shadowOf(app.webView).setCanGoBack(true);
		back(3);
		// No dialog yet; only the fourth press opens the progress dialog that comes before the
		// interstitial.
		assertNull(ShadowDialog.getLatestDialog());
		back(1);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// The interstitial is shown, and so used up, 1500 ms later.
		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		// The count starts again; the fourth press finds no ad loaded and requests one.
		back(4);
		// The same dialog object shows these four presses opened no new dialog.
		assertSame(progress, ShadowDialog.getLatestDialog());
		back(1);
		// The very next press opens a new dialog, after the load that the fourth press requested.
		assertNotSame(progress, ShadowDialog.getLatestDialog());
		// canGoBack stayed true, so every press also went back in history: 3 + 1 + 4 + 1 = 9.
		assertEquals(9, shadowOf(app.webView).getGoBackInvocations());

		shadowOf(app.webView).setCanGoBack(false);
		back(1);
		// With no history left, back finishes the activity.
		assertTrue(app.isFinishing());
	}

	@Test
	public void drawerToggleAndItemsOpenTheirScreens() {
		DrawerLayout drawer = app.findViewById(R.id.drawer);
		NavigationView navigation = app.findViewById(R.id.navigation_view);
		Toolbar toolbar = app.findViewById(R.id.toolbar);
		// Clicks every ImageButton child of the toolbar, which reaches the drawer toggle without
		// needing its id.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		// The drawer slides open with an animation, so isDrawerOpen stays false until the slide is
		// settled.
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));

		// Choosing this item closes the drawer and starts NativeAdActivity. The started intent is
		// then used to build that activity so its ad unit can be checked.
		navigation.getMenu().performIdentifierAction(R.id.Adside, 0);
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		Intent nativeAd = shadowOf(app).getNextStartedActivity();
		assertNativeAdShown(Robolectric.buildActivity(NativeAdActivity.class, nativeAd).setup().get());

		drawer.openDrawer(GravityCompat.START, false);
		navigation.getMenu().performIdentifierAction(R.id.MoreApps, 0);
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals("market://search?q=pub:Sample Studio", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void toolbarMenuOpensNativeAdAndShares() {
		Toolbar toolbar = app.findViewById(R.id.toolbar);
		toolbar.getMenu().performIdentifierAction(R.id.admain, 0);
		assertEquals(NativeAdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		toolbar.getMenu().performIdentifierAction(R.id.item2, 0);
		// The share intent arrives wrapped in a chooser, so the ACTION_SEND intent is read from
		// EXTRA_INTENT.
		Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Kundli\n https://play.google.com/store/apps/details?id=com.brirolin.kundli",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bannerAndNativeBannerAreShown() {
		View banner = ((ViewGroup) app.findViewById(R.id.relativelayout)).getChildAt(0);
		// AdView starts INVISIBLE and only loadAd makes it VISIBLE, so this shows the banner was
		// loaded.
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertNativeAdShown(app);
	}

	/**
	 * Used for both WebApp and NativeAdActivity. It checks the first child that onAdLoaded added
	 * to native_banner_ad_container against the fixed texts NativeBannerAd returns.
	 */
	static void assertNativeAdShown(Activity activity) {
		ViewGroup unit = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildAt(0);
		assertTrue(((ViewGroup) unit.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
		TextView title = unit.findViewById(R.id.native_ad_title);
		TextView callToAction = unit.findViewById(R.id.native_ad_call_to_action);
		TextView socialContext = unit.findViewById(R.id.native_ad_social_context);
		assertEquals("Sample app", title.getText().toString());
		assertEquals("Used by many", socialContext.getText().toString());
		assertEquals("Sponsored", ((TextView) unit.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
		assertEquals("Install", callToAction.getText().toString());
		assertEquals(View.VISIBLE, callToAction.getVisibility());
		// Only the title and the call to action take clicks for the ad.
		assertTrue(title.performClick());
		assertTrue(callToAction.performClick());
		// performClick returns true only when a click listener ran, and registerViewForInteraction
		// sets listeners only on the views passed to it.
		assertFalse(socialContext.performClick());
	}

	/** Runs the drawer's slide to its end, as the frames that Robolectric does not draw would. */
	private static void settle(DrawerLayout drawer) {
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		// The slide is driven by a scroller that only advances on computeScroll, which normally
		// runs while frames are drawn.
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void back(int presses) {
		for (int i = 0; i < presses; i++) {
			// Calls onKeyDown directly with a key-down event only; no key-up follows.
			app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
	}
}
