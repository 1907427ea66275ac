// Stand-in for the ad SDK's flag store: reads flags from its preferences, or their defaults before it has any.
package app.ads.internal;

import android.content.SharedPreferences;

public final class FlagStore {
    public SharedPreferences preferences;

    public Boolean a(ConfigFlag<Boolean> flag) {
        return preferences == null ? flag.defaultValue : preferences.getBoolean(flag.key, flag.defaultValue);
    }
}
