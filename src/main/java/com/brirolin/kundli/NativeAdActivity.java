/*
 * Shows one native banner ad. onCreate sets the layout, creates the ad for the placement named by
 * the NativeBanner string, sets a listener and starts the load. When onAdLoaded fires, the
 * listener inflates the ad unit into native_banner_ad_container, fills it from the ad and
 * registers the title and button for clicks. The ad is kept in a field so the listener and
 * onDestroy use the same instance.
 */
package com.brirolin.kundli;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.Arrays;

/**
 * Activity that shows a native banner ad.
 */
public class NativeAdActivity extends AppCompatActivity {
	private NativeBannerAd nativeAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.native_ad);
		nativeAd = new NativeBannerAd(this, getString(R.string.NativeBanner));
		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				// Clears the click bindings of any earlier registration before this load binds new
				// views.
				nativeAd.unregisterView();
				RelativeLayout container = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
				LinearLayout adView = (LinearLayout) LayoutInflater.from(NativeAdActivity.this)
						.inflate(R.layout.native_banner_ad_unit, container, false);
				container.addView(adView);

				RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
				// Index 0 places the AdChoices mark ahead of any child the layout already put in
				// that container.
				adChoicesContainer.addView(new AdChoicesView(NativeAdActivity.this, nativeAd, true), 0);

				TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
				Button callToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
				callToAction.setText(nativeAd.getAdCallToAction());
				// INVISIBLE rather than GONE keeps the button's space, so the unit's layout does
				// not shift when there is no call to action.
				callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				title.setText(nativeAd.getAdvertiserName());
				((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getAdSocialContext());
				((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(nativeAd.getSponsoredTranslation());
				// Only the title and the button are passed as clickable, so the social context and
				// the sponsored label take no ad clicks.
				nativeAd.registerViewForInteraction(adView,
						(AdIconView) adView.findViewById(R.id.native_icon_view),
						Arrays.<View>asList(title, callToAction));
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("MediaCodecInfo", "Native ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
			}
		});
		nativeAd.loadAd();
	}

	@Override
	protected void onDestroy() {
		nativeAd.destroy();
		super.onDestroy();
	}
}
