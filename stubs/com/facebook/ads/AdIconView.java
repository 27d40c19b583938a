/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** The ad's icon: a blue square. */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always blue, never the ad's icon.
        setBackgroundColor(Color.BLUE);
    }
}
