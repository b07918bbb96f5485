/*
 * An immutable holder of four id strings, fixed by the constructor and read through getters;
 * AdManager reads the interstitial id and AppOpenManager the open-ad id.
 */
package adunits;

/**
 * The ad-unit ids read from the database's admob node.
 */
public class AdUnits {
    private final String nativeId;
    private final String bannerId;
    private final String interstitialId;
    private final String openAdId;

    /**
     * Arguments are stored as given, nulls included.
     */
    public AdUnits(String nativeId, String bannerId, String interstitialId, String openAdId) {
        this.nativeId = nativeId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.openAdId = openAdId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getOpenAdId() {
        return openAdId;
    }
}
