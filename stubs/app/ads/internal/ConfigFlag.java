// Stand-in for the ad SDK's configuration flag: a key and its default value.
package app.ads.internal;

public final class ConfigFlag<T> {
    public final String key;
    public final T defaultValue;

    private ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static ConfigFlag<Boolean> ofBoolean(String key, boolean defaultValue) {
        return new ConfigFlag<>(key, defaultValue);
    }
}
