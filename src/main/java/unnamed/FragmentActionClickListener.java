/*
 * Handles clicks on Karnaugh map fragment controls, with kind choosing the action. Kinds 0 and 1
 * move the state's selected index backward or forward through the groups with wraparound, then
 * redraw through showSolution followed by prepareRings. Kind 2 navigates to the logic list when
 * something is selected, and kind 3 shares the solution. A selected index of -1 means nothing is
 * selected, and then the stepping kinds do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import com.cyrovex.booleanalgebra.R;
import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;

import app.kmap.Implicant;
import app.model.MinimizerState;
import app.algebra.nav.IdNavArgs;

import java.util.ArrayList;

public final class FragmentActionClickListener implements View.OnClickListener{



    public final KarnaughMapFragment fragment;
    /**
     * 0 previous, 1 next, 2 open the logic list, 3 share; any other value makes onClick throw.
     */
    public final int kind;

    public FragmentActionClickListener(int kind, KarnaughMapFragment fragment) {
        this.fragment = fragment;
        this.kind = kind;
    }


    @Override
    public final void onClick(View view) {

        switch (kind){
            case 0:
                // step back to the previous entry, wrapping around to the last one
                try {
                    MinimizerState state = fragment.state;
                    int index = state.getSelectedIndex();

                    // With nothing selected, the view is left as it is and no redraw happens.
                    if (index == -1) {
                        return;
                    }

                    if (index != 0) {
                        state.setSelectedIndex(index - 1);
                    } else {
                        ArrayList<ArrayList<Implicant>> groups = state.getGroups();
                        // Wraps from the first entry to the last: with 4 groups, index 0 becomes
                        // 3.
                        state.setSelectedIndex(groups.size() - 1);
                    }

                    fragment.showSolution();
                    fragment.prepareRings();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // step forward to the next entry, wrapping around to the first one
                try {
                    MinimizerState state = fragment.state;
                    int index = state.getSelectedIndex();

                    if (index == -1) {
                        return;
                    }

                    ArrayList<ArrayList<Implicant>> groups = state.getGroups();
                    // Wraps from the last entry to the first: with 4 groups, index 3 becomes 0.
                    if (index == groups.size() - 1) {
                        state.setSelectedIndex(0);
                    } else {
                        state.setSelectedIndex(index + 1);
                    }

                    fragment.showSolution();
                    fragment.prepareRings();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                MinimizerState state = fragment.state;
                // Navigates only when the selected index is not -1. Otherwise only a toast is shown.
                if (state.getSelectedIndex() != -1) {
                    NavController navController = fragment.navController;
                    // If the fragment has no controller, the click does nothing.
                    if (navController != null) {
                        navController.navigate(new IdNavArgs(R.id.action_nav_karnaughMap_to_nav_logicList));
                    }
                } else {
                    Toast.makeText(fragment.hiltContext, "always same ", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                fragment.shareSolution();
                return;
            default:
                // throw null raises a NullPointerException for any unknown kind.
                throw null;
        }

    }
}
