/*
 * Injects the host activity once its context becomes available. A flag on the activity keeps
 * repeated callbacks from injecting twice.
 */
package app.injection.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyrovex.booleanalgebra.activities.HomeActivity;

public class ActivityInjectorCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectorCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override public void onContextAvailable(Context context) {
        // The cast to HomeActivity requires the host to be a HomeActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((HomeActivityInjector) activity.generatedComponent()).inject((HomeActivity) activity);
        }
    }
}
