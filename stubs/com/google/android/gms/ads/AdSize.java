// Stand-in for Google Mobile Ads' AdSize: a banner size in dp; a(context, width) is the
// width-based (anchored adaptive) size, 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }
}
