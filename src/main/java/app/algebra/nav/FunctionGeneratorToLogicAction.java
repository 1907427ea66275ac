package app.algebra.nav;

import android.os.Bundle;

import com.cyrovex.booleanalgebra.R;

/**
 * Navigation action with no arguments, from the function generator to the logic list.
 */
public final class FunctionGeneratorToLogicAction implements f.s.k_2 {

    @Override
    public Bundle a() {
        return new Bundle();
    }

    @Override
    public int b() {
        return R.id.action_nav_functionGenerator_to_nav_logicList;
    }
}
