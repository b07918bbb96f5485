/*
 * One shared instance keeps at most one loaded interstitial in a field. loadInterstitial fills
 * that field later, and only when the load succeeds. showInterstitial takes the ad out of the
 * field before showing it, so the same ad is never shown twice, and it starts the next load after
 * the ad is dismissed. AdStore.adUnits must be set before the first load.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial at a time with AdStore.adUnits' interstitial id. Showing it calls the
 * listener when it closes and loads the next; with none loaded the listener is called at once.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        InterstitialAd.load(activity, AdStore.adUnits.getInterstitialId(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public void showInterstitial(final Activity activity, final AdCompleteListener listener) {
        // This path is also taken while a load is still pending or after a load failed, since only
        // onAdLoaded ever sets the field.
        if (interstitialAd == null) {
            listener.onAdComplete();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdComplete();
                loadInterstitial(activity);
            }
        });
        InterstitialAd ad = interstitialAd;
        // The field is cleared before show, so a second call while this ad is on screen goes
        // straight to its listener.
        interstitialAd = null;
        ad.show(activity);
    }

    public interface AdCompleteListener {
        void onAdComplete();
    }
}
