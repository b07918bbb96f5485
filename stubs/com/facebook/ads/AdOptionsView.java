// Stand-in for Facebook Audience Network's AdOptionsView: the ad-choices mark, a small "i" in a text view.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    /**
     * The ad and layout are ignored, and only a text "i" is shown.
     */
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
        setText("i");
    }

    public void setIconColor(int color) {
        setTextColor(color);
    }
}
