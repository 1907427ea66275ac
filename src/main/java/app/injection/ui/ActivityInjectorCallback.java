package app.injection.ui;

import android.content.Context;

import com.cyrovex.booleanalgebra.activities.HomeActivity;

public class ActivityInjectorCallback implements f.a.d.b {
    public final InjectableActivity activity;

    public ActivityInjectorCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override public void a(Context context) {
        // The flag makes injection run once even if the callback fires again on a later context.
        if (!activity.injected) {
            activity.injected = true;
            ((HomeActivityInjector) activity.e()).inject((HomeActivity) activity);
        }
    }
}
