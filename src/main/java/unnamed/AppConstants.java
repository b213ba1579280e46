package unnamed;

/**
 * App-wide defaults.
 */
public class AppConstants {
    /** Ads are shown (the ad-close switch is off) until the user pays to close them. */
    public static final boolean defaultCloseAd = false;
}
