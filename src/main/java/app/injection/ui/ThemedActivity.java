package app.injection.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.cyrovex.booleanalgebra.R;

import f.b.c.i_2;

import k.j.b.d_2;

public class ThemedActivity extends i_2 {
    @Override
    public void onCreate(Bundle bundle) {
        Context context = this;

        // Throws if context is null.
        d_2.e(context, "context");
        SharedPreferences prefs = ((Context) context).getSharedPreferences("mode", 0);
        d_2.d(prefs, "context.getSharedPrefere…e\", Context.MODE_PRIVATE)");

        // When the "mode" preference is unset, dark mode is the default.
        boolean darkMode = prefs.getBoolean("mode", true);
        if (darkMode) {
            ((Activity) this).setTheme(R.style.DarkTheme);
            Window window = getWindow();
            d_2.d(window, "window");
            // Dark theme also darkens the navigation bar to rgb(41, 41, 41).
            window.setNavigationBarColor(Color.rgb(41, 41, 41));
        }
        super.onCreate(bundle);
    }
}
