/*
 * Supplies the stored flag_configuration string from the holder's preferences. It falls back to
 * "{}" when no value is stored.
 */
package app.ads.internal;

public final class FlagConfigurationProvider implements ValueSource {
    public final FlagStore holder;

    public FlagConfigurationProvider(FlagStore holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return this.holder.preferences.getString("flag_configuration", "{}");
    }
}
