// Stand-in for Facebook Audience Network's NativeAd: no ad server is reached; a load reports
// onAdLoaded on the main thread with placeholder texts, or onError when a test has set failure.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    /** Set only by a test's own call: the next loads report this error. */
    public static AdError failure;
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * No server is reached. The failure read at this call picks onError or onAdLoaded on a later
     * main-looper turn, and onMediaDownloaded is never called.
     */
    public void loadAd(final LoadConfig config) {
        final AdError error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) config.listener.onError(NativeAd.this, error);
                else config.listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    /**
     * These getters return fixed texts, not the data of a loaded ad.
     */
    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "Placeholder ad for placement " + placementId;
    }

    public String getAdSocialContext() {
        return "Local stand-in";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Empty here, so clicks and impressions are never tracked, unlike the real NativeAd.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public static class LoadConfigBuilder {
        private final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }

    public static class LoadConfig {
        NativeAdListener listener;
    }
}
