/*
 * Starts WebApp, then asks UpdateChecker to check for an update and finishes at once. Any store
 * URL reported through onUpdateNeeded is opened in a view intent.
 */
package com.brirolin.kundli;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: opens WebApp, checks for an update and finishes.
 */
public class MainActivity extends AppCompatActivity implements UpdateChecker.UpdateListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, WebApp.class));
		UpdateChecker.builder(this).setListener(this).buildAndCheck();
		finish();
	}

	@Override
	public void onUpdateNeeded(String storeUrl) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
	}
}
