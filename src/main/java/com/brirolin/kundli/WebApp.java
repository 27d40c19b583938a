/*
 * Hosts a WebView that shows a bundled HTML page or the page named in the "keyHTML" intent extra,
 * framed by a toolbar menu, a navigation drawer and three Audience Network ads: banner, native
 * banner and interstitial. onCreate sets up the toolbar and drawer, starts all three ad loads,
 * then configures the WebView, whose client hands store and YouTube links to external apps. The
 * back key walks WebView history, and backPressCount makes every fourth such press try to show the
 * interstitial after a short progress dialog. onDestroy releases all three ads, so it depends on
 * onCreate having created them.
 */
package com.brirolin.kundli;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class WebApp extends AppCompatActivity{
	

// AdsStart
	private   InterstitialAd interstitialAd;
	/**
	 * Created and added to the R.id.relativelayout container in onCreate.
	 */
	private   AdView bannerAd;
	/**
	 * Replaced on each loadNativeAd call; the load listener reads metadata from this field rather
	 * than from its callback argument.
	 */
	private NativeBannerAd nativeAd;
	private RelativeLayout nativeAdContainer;
	private LinearLayout nativeAdView;
// AdsEnds
// Toolbar declaring
	private DrawerLayout drawerLayout;
private Toolbar toolbar;
// Toolbar
	public WebView webView;
	/**
	 * Only presses that moved back through WebView history are counted; at 3 the next such press
	 * tries to show the interstitial.
	 */
	private int backPressCount = 0; // Counter to track back button presses
	
	/**
	 * Creates a native banner ad whose listener, once the ad loads, inflates native_banner_ad_unit
	 * into the container and fills it from the ad's metadata; load failures are only logged.
	 */
	private void   loadNativeAd() {
// Instantiate a native banner ad object.
		nativeAd = new NativeBannerAd(this, this.getString(R.string.NativeBanner)  );

		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				Log.d("MediaCodecInfo", "Native ad is loaded and ready to be displayed!");
				// Drops any earlier view registration before registerViewForInteraction below
				// binds the freshly inflated view.
				if (nativeAd != null) {
					nativeAd.unregisterView();
				}

// Add the Ad view into the ad container.
				nativeAdContainer = (RelativeLayout)findViewById(R.id.native_banner_ad_container);
				LayoutInflater inflater = LayoutInflater.from(WebApp.this);
// Inflate the Ad view.
				nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
				// The inflate call passes attachToRoot as false, so the view is added to the
				// container explicitly here.
				nativeAdContainer.addView(nativeAdView);

// Add the AdChoices icon
				RelativeLayout adChoicesContainer = (RelativeLayout) nativeAdView.findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(WebApp.this, nativeAd, true);
				// Index 0 puts the AdChoices icon before any other child of its container.
				adChoicesContainer.addView(adChoicesView, 0);

// Create native UI using the ad metadata.
				TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
				TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
				TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
				AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_icon_view);
				Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

// Set the Text.
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				// INVISIBLE rather than GONE keeps the button's space in the layout when the ad
				// has no call to action.
				nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				nativeAdTitle.setText(nativeAd.getAdvertiserName());
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

// Create a list of clickable views
				List<View> clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
				nativeAd.registerViewForInteraction(nativeAdView, nativeAdIcon, clickableViews);
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("MediaCodecInfo", "Native ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdClicked(Ad ad) {
				Log.d("MediaCodecInfo", "Native ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				Log.d("MediaCodecInfo", "Native ad impression logged!");
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
				Log.e("MediaCodecInfo", "Native ad finished downloading all assets.");
			}
		});

// Request an ad
		nativeAd.loadAd();
	}

	public void setupNavigationDrawer()    {
		NavigationView navigationView =
				(NavigationView)findViewById(R.id.navigation_view);
		assert navigationView != null;
		navigationView.setNavigationItemSelectedListener(
				new NavigationView.OnNavigationItemSelectedListener() {

					@Override
					public boolean onNavigationItemSelected(MenuItem menuItem) {
						Intent intent_about;
						switch (menuItem.getItemId()) {

							case R.id.Adside:
//							native ads activity
								intent_about = new Intent(WebApp.this, NativeAdActivity.class);
								startActivity(intent_about);
								// drawerLayout is assigned further down this method, but the
								// listener only reads it on a click, by which time it is set.
								drawerLayout.closeDrawers();
								break;
							case R.id.MoreApps:
								intent_about = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://search?q=pub:" + "Sample Studio"));
								startActivity(intent_about);
								drawerLayout.closeDrawers();

								break;
							default:
						}
						// Returning true for every item, unmatched ones included, marks the
						// selection as handled.
						return true;
					}
				});



		drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
				this, drawerLayout, toolbar, R.string.drawer_open,
				R.string.drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}

			@Override
			public void onDrawerClosed(View drawerView) {

				super.onDrawerClosed(drawerView);
			}

		};

		// Setting the actionbarToggle to drawer layout
		drawerLayout.addDrawerListener(drawerToggle);

		// Brings the toggle icon in line with the drawer's current open or closed state.
		drawerToggle.syncState();
	}

	/**
	 * Destroys any previous interstitial before creating and loading a new one; the listener
	 * callbacks are empty, so readiness is only checked through isAdLoaded in onKeyDown.
	 */
	public void loadInterstitial(){
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		interstitialAd = new InterstitialAd(this, getString(R.string.interstitial));
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {

			}

			@Override
			public void onError(Ad ad, AdError adError) {

			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		interstitialAd.loadAd();
	}
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_app);

		// Toolbar stuff
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Must run before setupNavigationDrawer, whose drawer toggle is built from the toolbar
		// field.
		setSupportActionBar(toolbar);
		//  onClick of Drawer
		setupNavigationDrawer();
// Banner add
		bannerAd = new AdView(this, getString(R.string.banner),AdSize.BANNER_HEIGHT_50);
		RelativeLayout adContainer = ((RelativeLayout) findViewById(R.id.relativelayout));
// Add the ad view to your activity layout
		adContainer.addView(bannerAd);
// Request an ad
		bannerAd.loadAd();

//		 native ad
		loadNativeAd();
// load interstitial
		loadInterstitial();
		// Default page from the app's bundled assets, shown when the launching intent carries no
		// extras.
		String html  = "file:///android_asset/default_page.html";

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// Extras without "keyHTML" keep the default page.
			html = bundle.getString("keyHTML", html);
		}
		webView=(WebView)findViewById(R.id.webView1);
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webView.loadUrl(html);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent;

				if (url != null && url.startsWith("market://")) {
					intent = new Intent(Intent.ACTION_VIEW);
				} else if (url != null && url.startsWith("https://play.google.com")) {
					intent = new Intent(Intent.ACTION_VIEW);
				} else if (url != null && url.startsWith("https://www.youtube.com")) {
					intent = new Intent(Intent.ACTION_VIEW);
				} else {
					return false; // Continue WebView's loading url
				}
				// Open the link in an external app
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The clicked URL becomes the intent data, so the receiving app opens that exact
				// link.
				intent.setData(Uri.parse(url));
				startActivity(intent);
				return true; // We handled the request so don't load the url in the webview
			}
		});
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Relies on onCreate having created all three ads before the activity's own teardown runs.
		bannerAd.destroy();
		nativeAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only key-down events are handled here; other actions and other keys fall through to the
		// default handling at the end.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					// The ad counter only moves when there is WebView history to go back to.
					if (webView.canGoBack()) {
						webView.goBack();

						// After three counted back presses the next one shows an ad
						if (backPressCount == 3) {
							// Example: presses one to three raise the counter from 0 to 3, and the
							// fourth shows the ad and resets it to 0; if no ad is loaded yet the
							// counter stays at 3, so each later back press retries.
							if (!interstitialAd.isAdLoaded()) {
								// Ad not ready yet: request a new one, keep the counter
								loadInterstitial();
								return true;
							}
							// Indeterminate dialog shown on the UI thread while the background
							// thread below waits.
							final ProgressDialog progressDialog = ProgressDialog.show(WebApp.this,"Ads Showing", "Please Wait....", true);

							//Create a thread to stop the progress Dialog
							new Thread(new Runnable() {
								@Override
								public void run() {
									try
									{
										// The 1.5 second wait runs off the UI thread, so the key
										// handler returns at once.
										Thread.sleep(1500);
										// Stops if the activity finished during the wait, so
										// nothing is shown for a closed activity.
										if (isFinishing() || isDestroyed()) {
											return;
										}
										progressDialog.dismiss();
										interstitialAd.show();
									}
									catch(InterruptedException e)
									{
										e.printStackTrace();
									}
								}
							}).start();

							// Reset the counter
							backPressCount = 0;
						} else {
							// Increment the back press count
							backPressCount++;
						}
						return true;
					} else {
						finish(); // If no back history, finish the activity
						return true;
					}
				// Handle other key events, if needed
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	//ToolBar Item Implementation
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		Intent intent;

		// Both handled items still fall through to super.onOptionsItemSelected, whose result is
		// returned.
		switch (item.getItemId()) {
			case R.id.admain: // starts the native ad activity
				intent = new Intent(this, NativeAdActivity.class);
				startActivity(intent);
				break;
			case R.id.item2: // string share intent
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.app_name));
				// The shared text is the app name followed by a Play Store link built from this
				// app's package name.
				share.putExtra(Intent.EXTRA_TEXT,
						getString(R.string.app_name)
								+ "\n https://play.google.com/store/apps/details?id="
								+ getPackageName());

				// createChooser shows the app picker each time instead of letting a default share
				// target take over.
				intent = Intent.createChooser(share, "Choose One");
				startActivity(intent);

				break;

		}
		return super.onOptionsItemSelected(item);
	}
}
