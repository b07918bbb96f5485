/*
 * Builds its two text views in code, a bold headline above the body, in a vertical layout.
 * setNativeAd copies the ad's texts into them and can be called again to replace them.
 */
package com.jalritra.dukandiet.nativetemplates;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import styles.NativeTemplateStyle;

/**
 * Shows a native ad's headline and body.
 */
public class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd ad) {
        // NativeAd's text fields can be null, and setText shows null as empty text.
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
    }
}
