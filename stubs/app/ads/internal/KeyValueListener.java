// Stand-in for the ad SDK's key-value event listener.
package app.ads.internal;

public interface KeyValueListener {
    void onKeyValue(String key, String value);
}
