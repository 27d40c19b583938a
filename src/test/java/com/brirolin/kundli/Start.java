/*
 * Launches MainActivity and prints every intent it started, then builds WebApp from the one that
 * names a component. It draws WebApp's decor view into an ARGB bitmap and writes that bitmap as a
 * PNG to target/webapp.png. Native graphics mode makes the draw produce real pixels.
 */
package com.brirolin.kundli;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: Robolectric, as the app's host, launches MainActivity and then the WebApp it opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent webAppIntent = null;
		for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
			System.out.println("MainActivity started: " + intent);
			// Only the WebApp intent names a component; a store intent carries only an action and
			// data, so it is skipped.
			if (intent.getComponent() != null) {
				webAppIntent = intent;
			}
		}
		WebApp webApp = Robolectric.buildActivity(WebApp.class, webAppIntent).setup().get();
		System.out.println("WebApp loaded: " + shadowOf(webApp.webView).getLastLoadedUrl());
		View window = webApp.getWindow().getDecorView();
		// The bitmap takes the window's laid-out size; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/webapp.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/webapp.png");
	}
}
