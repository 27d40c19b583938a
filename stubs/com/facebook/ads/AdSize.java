/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

/**
 * Only the 50 dp size exists here.
 */
public class AdSize {
    /** A banner 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
