/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; a load always succeeds. */
    public void loadAd() {
        // Calls back before loadAd returns; the SDK calls back later, after a network load.
        listener.onAdLoaded(this);
    }

    /**
     * Fixed text for every placement; the SDK returns the loaded ad's text.
     */
    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getAdvertiserName() {
        return "Sample app";
    }

    public String getAdSocialContext() {
        return "Used by many";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Clicks on the given views reach the listener until unregisterView() is called. */
    public void registerViewForInteraction(View adView, AdIconView icon, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registered.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    public void destroy() {
        unregisterView();
    }
}
