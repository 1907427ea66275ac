package app.injection;

import android.app.Activity;

import com.cyrovex.booleanalgebra.BooleanAlgebraApplication;
import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.fragments.CircuitFragment;
import com.cyrovex.booleanalgebra.fragments.FunctionGeneratorFragment;
import com.cyrovex.booleanalgebra.fragments.FunctionMinimizerFragment;
import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;
import com.cyrovex.booleanalgebra.fragments.LogicDetailFragment;
import com.cyrovex.booleanalgebra.fragments.LogicListFragment;
import com.cyrovex.booleanalgebra.fragments.TestExpressionFragment;

import app.algebra.util.LogicStringifier;
import app.injection.util.BitmapUtil;
import app.injection.util.JobHandler;

import f.m.b.m;

/**
 * Root component holding the shared per-application instances, each created lazily on first
 * request.
 */
public final class ComponentImpl extends ComponentBase {
    /**
     * Holds an h.b.b placeholder until the first request replaces it with the real
     * LogicStringifier; volatile so other threads see the swap.
     */
    public volatile Object functionCache = new h.b.b();
    /**
     * Same placeholder scheme as functionCache, but for the shared JobHandler.
     */
    public volatile Object mapCache = new h.b.b();
    public ComponentImpl(h.a.a.c.c.a module, ComponentBuilder component) {
        super();
    }
    /**
     * Nothing is injected into the application object itself.
     */
    @Override public void inject(BooleanAlgebraApplication application) {
    }
    @Override public h.a.a.c.a.b b() {
        return new AppComponentBuilder(null);
    }
    // Lazily creates the shared instance with double-checked locking.
    public static LogicStringifier getFunctionCache(ComponentImpl component) {
        // The unlocked first check keeps later calls lock-free once the instance exists.
        Object temp = component.functionCache;
        if (temp instanceof h.b.b) {
            // Locks on the placeholder object itself, which is only reachable while the field has
            // not been replaced.
            synchronized (temp) {
                // Re-read under the lock: another thread may have finished creating the instance
                // while this one waited.
                temp = component.functionCache;
                if (temp instanceof h.b.b) {
                    temp = new LogicStringifier();
                    // h.b.a.a receives the old placeholder and the new instance before the field
                    // is overwritten.
                    h.b.a.a(component.functionCache, temp);
                    component.functionCache = temp;
                }
            }
        }
        // After the swap every caller gets the same single LogicStringifier.
        return (LogicStringifier) temp;
    }
    /**
     * Same double-checked lazy creation as getFunctionCache, producing one shared JobHandler.
     */
    public static JobHandler getMapCache(ComponentImpl component) {
        Object temp = component.mapCache;
        if (temp instanceof h.b.b) {
            synchronized (temp) {
                temp = component.mapCache;
                if (temp instanceof h.b.b) {
                    temp = new JobHandler();
                    h.b.a.a(component.mapCache, temp);
                    component.mapCache = temp;
                }
            }
        }
        return (JobHandler) temp;
    }
    public final class AppComponentBuilder implements h.a.a.c.a.b {
        public AppComponentBuilder(ComponentBuilder c) {
        }
    }
    public final class AppComponentImpl extends AppComponent {
        /**
         * Placeholder until b() first creates the activity-level object; later calls return that
         * same object.
         */
        public volatile Object activityComponentImpl = new h.b.b();
        public AppComponentImpl(ComponentBuilder ac) {
        }
        @Override public h.a.a.a b() {
            // Double-checked like the root caches: a lock-free read, then a re-check while holding
            // the placeholder's lock.
            Object temp = activityComponentImpl;
            if (temp instanceof h.b.b) {
                synchronized (temp) {
                    temp = activityComponentImpl;
                    if (temp instanceof h.b.b) {
                        temp = new h.a.a.c.b.b.e_2();
                        h.b.a.a(activityComponentImpl, temp);
                        activityComponentImpl = temp;
                    }
                }
            }
            return (h.a.a.a) temp;
        }
        @Override public h.a.a.c.a.a a() {
            return new ActivityComponentBuilder(null);
        }
        public final class ActivityComponentImpl extends ActivityComponent {
            public volatile Object factoryClassProvider = new h.b.b();
            /**
             * The activity argument is not kept; this component holds no reference to it.
             */
            public ActivityComponentImpl(Activity activity) {
            }
            /**
             * One BitmapUtil per activity component, created on first request with the same
             * double-checked scheme.
             */
            public static BitmapUtil getHomeCache(ActivityComponentImpl component) {
                Object temp = component.factoryClassProvider;
                if (temp instanceof h.b.b) {
                    synchronized (temp) {
                        temp = component.factoryClassProvider;
                        if (temp instanceof h.b.b) {
                            temp = new BitmapUtil();
                            h.b.a.a(component.factoryClassProvider, temp);
                            component.factoryClassProvider = temp;
                        }
                    }
                }
                return (BitmapUtil) temp;
            }
            @Override public void inject(HomeActivity activity) {
                // The home activity shares the application-wide stringifier and job handler, not
                // per-activity copies.
                activity.logicStringifier = ComponentImpl.this.getFunctionCache(ComponentImpl.this);
                activity.jobHandler = ComponentImpl.this.getMapCache(ComponentImpl.this);
            }
            @Override public h.a.a.c.a.c b() {
                return new FactoryClassImpl(null);
            }
            public final class FragmentComponentImpl extends FragmentComponent {
                public FragmentComponentImpl(m fragment) {
                }
                /**
                 * The bitmap helper is activity-scoped, so fragments under one activity share it,
                 * while the stringifier is application-wide.
                 */
                @Override public void injectCircuit(CircuitFragment fragment) {
                    fragment.bitmapUtil = getHomeCache(ActivityComponentImpl.this);
                    fragment.logicStringifier = ComponentImpl.this.getFunctionCache(ComponentImpl.this);
                }
                @Override public void injectFunctionGenerator(FunctionGeneratorFragment fragment) {
                    fragment.jobHandler = ComponentImpl.this.getMapCache(ComponentImpl.this);
                }
                @Override public void injectFunctionMinimizer(FunctionMinimizerFragment fragment) {
                    fragment.jobHandler = ComponentImpl.this.getMapCache(ComponentImpl.this);
                }
                /**
                 * This screen takes all three shared helpers.
                 */
                @Override public void injectKarnaughMap(KarnaughMapFragment fragment) {
                    fragment.jobHandler = ComponentImpl.this.getMapCache(ComponentImpl.this);
                    fragment.logicStringifier = ComponentImpl.this.getFunctionCache(ComponentImpl.this);
                    fragment.bitmapUtil = getHomeCache(ActivityComponentImpl.this);
                }
                @Override public void injectLogicDetail(LogicDetailFragment fragment) {
                    fragment.logicStringifier = ComponentImpl.this.getFunctionCache(ComponentImpl.this);
                }
                @Override public void injectLogicList(LogicListFragment fragment) {
                    fragment.logicStringifier = ComponentImpl.this.getFunctionCache(ComponentImpl.this);
                }
                @Override public void injectTestExpression(TestExpressionFragment fragment) {
                    fragment.logicStringifier = ComponentImpl.this.getFunctionCache(ComponentImpl.this);
                }
            }
            public final class FactoryClassImpl implements h.a.a.c.a.c {
                public m module;
                public FactoryClassImpl(ComponentBuilder ac) {
                }
            }
        }
        public final class ActivityComponentBuilder implements h.a.a.c.a.a {
            public Activity activity;
            public ActivityComponentBuilder(ComponentBuilder c) {
            }
        }
    }
}
