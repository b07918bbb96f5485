// Stand-in for what Google Mobile Ads' full-screen ads (interstitial, app-open) share: a shown ad
// ends at once as dismissed; loads and shows are logged (tag "Ads").
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    private final String kind;
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
    }

    /** Reports the load on the main thread. */
    protected static void loaded(final FullScreenAd ad, final Runnable report) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", ad.kind + " ad loaded: " + ad.adUnitId);
                report.run();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing: it logs, then at once calls the dismissed callback.
     */
    public void show(Activity activity) {
        Log.i("Ads", kind + " ad shown: " + adUnitId);
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
