/*
 * Constructing it starts the load. No reference to the ad is kept, and the ad is shown once from
 * the load callback.
 */
package com.jalritra.dukandiet;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdStore;

/**
 * Loads the app-open ad with AdStore.adUnits' open-ad id and shows it over the given activity
 * once it has loaded.
 */
public class AppOpenManager {
    public AppOpenManager(final Activity activity) {
        AppOpenAd.load(activity, AdStore.adUnits.getOpenAdId(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The load finishes later, so the activity may already be closing by then;
                        // in that case showing is skipped and the ad is dropped.
                        if (!activity.isFinishing()) ad.show(activity);
                    }
                });
    }
}
