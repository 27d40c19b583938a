/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    /** Loaded. */
    void a(Ad ad);

    /** Clicked. */
    void b(Ad ad);

    /** Impression logged. */
    void c(Ad ad);

    /** Media downloaded. */
    void d(Ad ad);
}
