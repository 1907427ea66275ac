/*
 * Click handler for one generator row. It advances that row's entry in the adapter's shared states
 * array and redraws the list.
 */
package app.injection.adapter;

import android.view.View;

public final class TermStateClickListener implements View.OnClickListener {
    public final GeneratorListAdapter adapter;
    public final int position;

    public TermStateClickListener(GeneratorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Cycles the term state 1 -> 2 (don't care) -> 0 -> 1.
    @Override
    public final void onClick(View it) {
        // Any value other than 1 or 2, including 0, becomes 1.
        if (adapter.states[position] == 1) {
            adapter.states[position] = 2;
        } else if (adapter.states[position] == 2) {
            adapter.states[position] = 0;
        } else {
            adapter.states[position] = 1;
        }

        // notifyDataSetChanged rebinds every row, so the state cell shows the new number, or x for
        // 2.
        adapter.notifyDataSetChanged();
    }
}
