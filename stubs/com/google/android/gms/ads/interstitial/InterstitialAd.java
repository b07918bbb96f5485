// Stand-in for Google Mobile Ads' InterstitialAd: a load succeeds locally on the main thread.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super("interstitial", adUnitId);
    }

    /**
     * Never fails here, and the request is ignored.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        loaded(ad, new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(ad);
            }
        });
    }
}
