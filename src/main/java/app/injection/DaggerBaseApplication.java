package app.injection;

import android.app.Application;

import com.cyrovex.booleanalgebra.BooleanAlgebraApplication;

public abstract class DaggerBaseApplication extends Application implements h.a.b.b {
    /**
     * Created with the instance, so it exists before onCreate runs.
     */
    public final h.a.a.c.b.c component = new h.a.a.c.b.c(new h.a.a.c.b.d_2() {});

    @Override public void onCreate() {
        ((ApplicationInjector) component.e()).inject((BooleanAlgebraApplication) this);
        super.onCreate();
    }
    @Override public final Object e() {
        return component.e();
    }
}
