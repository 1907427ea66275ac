/*
 * Defines the safe browsing debug boolean config flag, which defaults to false.
 */
package app.ads.internal;

public final class SafeBrowsingFlags {
    public static ConfigFlag<Boolean> safeBrowsingDebug;

    static {
        safeBrowsingDebug = ConfigFlag.ofBoolean("gads:safe_browsing:debug", false);
    }
}
