/*
 * Combines all seven fragment injector contracts with Hilt's fragment component marker in one
 * abstract base. This lets FragmentComponentImpl serve every fragment injection from a single
 * object.
 */
package app.injection;

import app.algebra.nav.CircuitFragmentInjector;
import app.algebra.nav.FunctionGeneratorInjector;
import app.algebra.nav.FunctionMinimizerInjector;
import app.algebra.nav.KarnaughMapFragmentInjector;
import app.algebra.nav.LogicDetailFragmentInjector;
import app.algebra.nav.LogicListFragmentInjector;
import app.algebra.nav.TestExpressionFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements CircuitFragmentInjector, FunctionGeneratorInjector,
        FunctionMinimizerInjector, KarnaughMapFragmentInjector, LogicDetailFragmentInjector,
        LogicListFragmentInjector, TestExpressionFragmentInjector, GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
}
