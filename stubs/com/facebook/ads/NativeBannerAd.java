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
    public void h() {
        listener.a(this);
    }

    /** Call to action. */
    public String n() {
        return "Install";
    }

    public boolean j() {
        return n() != null;
    }

    /** Title. */
    public String l() {
        return "Sample app";
    }

    /** Social context. */
    public String o() {
        return "Used by many";
    }

    /** Sponsored label. */
    public String p() {
        return "Sponsored";
    }

    /** Clicks on the given views reach the listener until t() is called. */
    public void registerViewForInteraction(View adView, AdIconView icon, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.b(this));
            registered.add(view);
        }
    }

    public void t() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    public void destroy() {
        t();
    }
}
