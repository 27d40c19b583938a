/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The AdChoices mark: a small orange square. */
public class AdChoicesView extends View {
    /**
     * ad and expandable are ignored here, so clicks do nothing.
     */
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        setBackgroundColor(0xFFFF8800);
        int side = (int) (16 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(side, side));
    }
}
