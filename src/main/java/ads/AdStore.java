/*
 * The field is static and null until assigned; AdManager and AppOpenManager read it each time they
 * load.
 */
package ads;

import adunits.AdUnits;

/**
 * Holds the ad-unit ids once BeginActivity has read them.
 */
public class AdStore {
    public static AdUnits adUnits;
}
