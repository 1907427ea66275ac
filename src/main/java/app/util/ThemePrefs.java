package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "mode" preferences, where the theme choice is kept; dark when nothing is stored.
 */
public final class ThemePrefs {
    public final SharedPreferences preferences;

    public ThemePrefs(Context context) {
        preferences = context.getSharedPreferences("mode", Context.MODE_PRIVATE);
    }

    public boolean isDarkMode() {
        // File and key are both "mode"; BitmapUtil reads this flag for its background colour.
        return preferences.getBoolean("mode", true);
    }
}
