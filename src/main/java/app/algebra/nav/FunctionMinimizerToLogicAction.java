package app.algebra.nav;

import android.os.Bundle;

import com.cyrovex.booleanalgebra.R;

/**
 * Navigation action with no arguments, from the function minimizer to the logic list.
 */
public final class FunctionMinimizerToLogicAction implements f.s.k_2 {

    @Override
    public Bundle a() {
        return new Bundle();
    }

    @Override
    public int b() {
        return R.id.action_nav_functionMinimizer_to_nav_logicList;
    }
}
