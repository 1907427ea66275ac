package com.cyrovex.booleanalgebra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrovex.booleanalgebra.activities.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its manifest does and works it as a user does.
 */
public final class AppDriver {
    /**
     * The launcher activity that the manifest names, started with the given extras (may be null).
     */
    public static HomeActivity launch(Intent extras) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the test starts whatever activity
        // the manifest marks as the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A launcher that is not a HomeActivity fails asSubclass with ClassCastException.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        HomeActivity activity = (HomeActivity) Robolectric.buildActivity(launcher.asSubclass(HomeActivity.class), intent).setup().get();
        // Idling after setup lets posted work, such as the first navigation, run before the test
        // looks.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: minimizations run on other threads and post
     * back.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds, before it fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // The real sleep gives the worker thread time; idleFor then moves the paused looper's
            // clock on and runs whatever the worker posted.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // This checks once more, so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static Fragment screen(FragmentActivity activity) {
        // The current screen is the NavHost's primary navigation fragment, not a fragment looked
        // up by id.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void click(FragmentActivity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /**
     * Whether the view has room on screen.
     */
    public static boolean onScreen(View view) {
        // This is false when the view is hidden, has no size, or lies wholly outside its parents.
        return view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    public static void menu(FragmentActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }
}
