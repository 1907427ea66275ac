/*
 * Applies the dark theme and a dark gray navigation bar before activity creation whenever the
 * stored mode preference allows it.
 */
package app.injection.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrovex.booleanalgebra.R;

import kotlin.jvm.internal.Intrinsics;

public class ThemedActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        Context context = this;

        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("mode", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…e\", Context.MODE_PRIVATE)");

        // The default is true, so dark mode stays on until false is stored under key mode in the
        // mode preferences file. When it is false, the activity keeps its declared theme.
        boolean darkMode = prefs.getBoolean("mode", true);
        if (darkMode) {
            setTheme(R.style.DarkTheme);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setNavigationBarColor(Color.rgb(41, 41, 41));
        }
        // setTheme runs before super.onCreate so that the chosen theme is in place when the
        // activity sets up its views.
        super.onCreate(bundle);
    }
}
