/*
 * Fixed navigation step with no arguments: each getArguments call returns a new empty Bundle, and
 * getActionId always returns the same action resource id.
 */
package app.algebra.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cyrovex.booleanalgebra.R;

public final class FunctionGeneratorToLogicAction implements NavDirections {

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_functionGenerator_to_nav_logicList;
    }
}
