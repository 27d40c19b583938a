/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; a load always succeeds. */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the ad, which uses it up. */
    public void show() {
        // Displays nothing and calls no listener method, unlike the SDK's full-screen
        // interstitial.
        loaded = false;
    }

    public void destroy() {
        loaded = false;
    }
}
