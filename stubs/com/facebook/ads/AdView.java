/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A banner: a grey bar that shows once it has loaded. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * context.getResources().getDisplayMetrics().density)));
        setVisibility(INVISIBLE);
    }

    /** Loads the banner; a load always succeeds. */
    public void loadAd() {
        // Becomes visible at once, with no request; the SDK loads asynchronously and may fail.
        setVisibility(VISIBLE);
    }

    public void destroy() {
        setVisibility(INVISIBLE);
    }
}
