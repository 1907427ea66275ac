/*
 * Builds the nested injection graph for the app. The root component lazily holds one
 * LogicStringifier and one JobHandler and hands out activity-retained components. Those hand out
 * activity components, which in turn hand out fragment components. Each level is an inner class of
 * the one above, so lower levels reach the root's shared instances through ComponentImpl.this.
 * Activity components add a BitmapUtil that the fragments they inject share. The activity and
 * fragment inject methods copy these instances into the target's fields.
 */
package app.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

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
import app.util.BitmapUtil;
import app.util.JobHandler;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class ComponentImpl extends ComponentBase {
    /**
     * Holds a MemoizedSentinel placeholder until the first request replaces it with the real
     * LogicStringifier; volatile so other threads see the swap.
     */
    public volatile Object logicStringifier = new MemoizedSentinel();
    /**
     * Same placeholder scheme as logicStringifier, but for the shared JobHandler.
     */
    public volatile Object jobHandler = new MemoizedSentinel();
    public ComponentImpl(ApplicationContextModule module, ComponentBuilder component) {
        super();
    }
    @Override public void inject(BooleanAlgebraApplication application) {
    }
    /**
     * Each call returns a new builder, and each build makes a new AppComponentImpl with its own
     * lifecycle placeholder. All of them share this root's LogicStringifier and JobHandler.
     */
    @Override public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new AppComponentBuilder(null);
    }
    // Lazily creates the shared instance with double-checked locking.
    public static LogicStringifier getLogicStringifier(ComponentImpl component) {
        // Fast path: once the field holds the real instance, readers return it without taking a
        // lock. The volatile field makes the published object visible to them.
        Object temp = component.logicStringifier;
        if (temp instanceof MemoizedSentinel) {
            // Locks on the sentinel itself, so each field has its own lock, and that lock is used
            // only while the field is still uninitialized.
            synchronized (temp) {
                // Re-reads under the lock because another thread may have finished creation while
                // this one waited; without this step two instances could be created.
                temp = component.logicStringifier;
                if (temp instanceof MemoizedSentinel) {
                    temp = new LogicStringifier();
                    // reentrantCheck receives the old placeholder and the new instance before the field
                    // is overwritten.
                    DoubleCheck.reentrantCheck(component.logicStringifier, temp);
                    component.logicStringifier = temp;
                }
            }
        }
        // Every call on the same ComponentImpl returns the same instance, while a separate
        // ComponentImpl would create its own.
        return (LogicStringifier) temp;
    }
    /**
     * Same double-checked lazy creation as getLogicStringifier, producing one shared JobHandler.
     */
    public static JobHandler getJobHandler(ComponentImpl component) {
        Object temp = component.jobHandler;
        if (temp instanceof MemoizedSentinel) {
            synchronized (temp) {
                temp = component.jobHandler;
                if (temp instanceof MemoizedSentinel) {
                    temp = new JobHandler();
                    DoubleCheck.reentrantCheck(component.jobHandler, temp);
                    component.jobHandler = temp;
                }
            }
        }
        return (JobHandler) temp;
    }
    /**
     * Builder for activity-retained components; build returns a fresh AppComponentImpl on every
     * call.
     */
    public final class AppComponentBuilder implements ActivityRetainedComponentBuilder {
        public AppComponentBuilder(ComponentBuilder c) {
        }
        @Override public AppComponentImpl build() {
            return new AppComponentImpl(null);
        }
    }
    public final class AppComponentImpl extends AppComponent {
        /**
         * Placeholder until getActivityRetainedLifecycle() first creates the activity-level object; later calls return that
         * same object.
         */
        public volatile Object lifecycle = new MemoizedSentinel();
        public AppComponentImpl(ComponentBuilder ac) {
        }
        /**
         * Same double-checked pattern as the root getters, scoped to this retained component, so
         * repeated calls on it return one lifecycle object.
         */
        @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object temp = lifecycle;
            if (temp instanceof MemoizedSentinel) {
                synchronized (temp) {
                    temp = lifecycle;
                    if (temp instanceof MemoizedSentinel) {
                        temp = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(lifecycle, temp);
                        lifecycle = temp;
                    }
                }
            }
            return (ActivityRetainedLifecycle) temp;
        }
        /**
         * Returns a new builder on every call; the caller sets the activity on it before build.
         */
        @Override public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(null);
        }
        /**
         * Activity-level component. Its bitmapUtil belongs to each instance, so every activity
         * component has its own BitmapUtil, while LogicStringifier and JobHandler come from the
         * enclosing root and are shared across activities.
         */
        public final class ActivityComponentImpl extends ActivityComponent {
            public volatile Object bitmapUtil = new MemoizedSentinel();
            public ActivityComponentImpl(Activity activity) {
            }
            /**
             * Same lazy double-checked pattern as the root getters, applied once per activity
             * component.
             */
            public static BitmapUtil getBitmapUtil(ActivityComponentImpl component) {
                Object temp = component.bitmapUtil;
                if (temp instanceof MemoizedSentinel) {
                    synchronized (temp) {
                        temp = component.bitmapUtil;
                        if (temp instanceof MemoizedSentinel) {
                            temp = new BitmapUtil();
                            DoubleCheck.reentrantCheck(component.bitmapUtil, temp);
                            component.bitmapUtil = temp;
                        }
                    }
                }
                return (BitmapUtil) temp;
            }
            @Override public void inject(HomeActivity activity) {
                // Both values come from the root component, so every HomeActivity injected through
                // this graph receives the same two objects.
                activity.logicStringifier = ComponentImpl.this.getLogicStringifier(ComponentImpl.this);
                activity.jobHandler = ComponentImpl.this.getJobHandler(ComponentImpl.this);
            }
            @Override public FragmentComponentBuilder fragmentComponentBuilder() {
                // Returns a new fragment builder on every call; the fragment components it builds
                // still resolve BitmapUtil through this activity component.
                return new FragmentComponentBuilderImpl(null);
            }
            /**
             * Each inject method sets only the fields of its fragment type. BitmapUtil comes from
             * the enclosing activity component, so a CircuitFragment and a KarnaughMapFragment
             * under one activity component share it.
             */
            public final class FragmentComponentImpl extends FragmentComponent {
                public FragmentComponentImpl(Fragment fragment) {
                }
                @Override public void injectCircuitFragment(CircuitFragment fragment) {
                    fragment.bitmapUtil = getBitmapUtil(ActivityComponentImpl.this);
                    fragment.logicStringifier = ComponentImpl.this.getLogicStringifier(ComponentImpl.this);
                }
                @Override public void injectFunctionGenerator(FunctionGeneratorFragment fragment) {
                    fragment.jobHandler = ComponentImpl.this.getJobHandler(ComponentImpl.this);
                }
                @Override public void injectFunctionMinimizer(FunctionMinimizerFragment fragment) {
                    fragment.jobHandler = ComponentImpl.this.getJobHandler(ComponentImpl.this);
                }
                @Override public void inject(KarnaughMapFragment fragment) {
                    fragment.jobHandler = ComponentImpl.this.getJobHandler(ComponentImpl.this);
                    fragment.logicStringifier = ComponentImpl.this.getLogicStringifier(ComponentImpl.this);
                    fragment.bitmapUtil = getBitmapUtil(ActivityComponentImpl.this);
                }
                @Override public void inject(LogicDetailFragment fragment) {
                    fragment.logicStringifier = ComponentImpl.this.getLogicStringifier(ComponentImpl.this);
                }
                @Override public void inject(LogicListFragment fragment) {
                    fragment.logicStringifier = ComponentImpl.this.getLogicStringifier(ComponentImpl.this);
                }
                @Override public void inject(TestExpressionFragment fragment) {
                    fragment.logicStringifier = ComponentImpl.this.getLogicStringifier(ComponentImpl.this);
                }
            }
            public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
                /**
                 * Holds the fragment passed to fragment() until build; build passes null if
                 * fragment() was never called.
                 */
                public Fragment module;
                public FragmentComponentBuilderImpl(ComponentBuilder ac) {
                }
                @Override public FragmentComponentBuilderImpl fragment(Fragment fragment) {
                    module = fragment;
                    return this;
                }
                @Override public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(module);
                }
            }
        }
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            /**
             * Holds the activity passed to activity() until build, and is null if activity() was
             * never called.
             */
            public Activity activity;
            public ActivityComponentBuilder(ComponentBuilder c) {
            }
            @Override public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }
            @Override public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }
    }
}
