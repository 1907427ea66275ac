/*
 * Argument-free NavDirections: getActionId returns one constant action id, and getArguments
 * returns a newly created empty Bundle on every call.
 */
package app.algebra.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cyrovex.booleanalgebra.R;

public final class FunctionMinimizerToLogicAction implements NavDirections {

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_functionMinimizer_to_nav_logicList;
    }
}
