/*
 * Robolectric tests of the launcher. One test checks that it starts only WebApp and finishes. The
 * other sets the system properties that FirebaseRemoteConfig returns as config values, launches
 * MainActivity and reports which ACTION_VIEW URL, if any, it opened.
 */
package com.brirolin.kundli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The properties are JVM-wide, so they must be cleared after each test or they would leak into
	 * the next one.
	 */
	@After
	public void clearRemoteConfig() {
		System.clearProperty("kundli_update_required");
		System.clearProperty("kundli_current_version");
		System.clearProperty("kundli_store_url");
	}

	@Test
	public void startOpensWebAppAndFinishes() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(WebApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// A second poll gives null: with no update configured, the launcher started nothing but
		// WebApp.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateCheckOpensStoreOnlyForAnotherRequiredVersion() {
		assertEquals("market://details?id=com.brirolin.kundli", openedStoreUrl("true", "2.0"));
		// The installed version name is 1.0-beta, compared as 1.0.
		assertNull(openedStoreUrl("true", "1.0"));
		assertNull(openedStoreUrl("false", "2.0"));
	}

	private static String openedStoreUrl(String updateRequired, String currentVersion) {
		System.setProperty("kundli_update_required", updateRequired);
		System.setProperty("kundli_current_version", currentVersion);
		System.setProperty("kundli_store_url", "market://details?id=com.brirolin.kundli");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		String storeUrl = null;
		// Drains every started intent. WebApp comes first, so the store intent is found by its
		// action, not by its position.
		for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
			if (Intent.ACTION_VIEW.equals(intent.getAction())) {
				storeUrl = intent.getDataString();
			}
		}
		return storeUrl;
	}
}
