/*
 * RecyclerView adapter that lists generator terms. Each row shows its index, the term rendered
 * with variable names, and an editable state. Every term character is matched against '0', '1' or
 * '2', and useComplement selects between two renderings. Each bound state cell gets a
 * TermStateClickListener, which changes the shared states array and triggers a rebind.
 */
package app.injection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at bind time, so a change takes effect on the next rebind.
     */
    public boolean useComplement;
    /**
     * Stored by reference and changed by TermStateClickListener, so the array the caller passed in
     * sees every change. It needs at least as many entries as terms has.
     */
    public final int[] states;
    /**
     * Indexed by character position in a term, so it needs at least as many names as the longest
     * term has characters.
     */
    public String[] variables;
    public final ArrayList<String> terms;

    public GeneratorListAdapter(ArrayList<String> terms, int[] states, String[] variables, boolean useComplement) {
        super();
        Intrinsics.checkNotNullParameter(terms, "terms");
        Intrinsics.checkNotNullParameter(states, "states");
        Intrinsics.checkNotNullParameter(variables, "variables");
        this.terms = terms;
        this.states = states;
        this.variables = variables;
        this.useComplement = useComplement;
    }

    @Override
    public int getItemCount() {
        return this.terms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generator_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GeneratorListAdapter.GeneratorHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GeneratorListAdapter.GeneratorHolder holderX = (GeneratorListAdapter.GeneratorHolder) holder;
        Intrinsics.checkNotNullParameter(holderX, "holder");
        Object item = this.terms.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "terms[position]");
        String term = (String) item;
        holderX.countView.setText(String.valueOf(position));
        StringBuilder binary = new StringBuilder();
        int i;
        char character;
        // Example with variables A, B, C and term 102: 1 gives A, 0 gives B', and 2 is skipped, so
        // the row shows AB'.
        if (this.useComplement) {
            i = 0;
            for (int length = term.length(); i < length; ++i) {
                character = term.charAt(i);
                // A '2' marks an absent position, so it adds neither a name nor a suffix.
                binary.append(character == '2' ? "" : this.variables[i]);
                if (term.charAt(i) != '2') {
                    character = term.charAt(i);
                    binary.append(character == '1' ? "" : "'");
                }
            }
        } else {
            // Example with the same term 102: 1 gives A'+, 0 gives B+, and 2 is skipped, so A'+B+
            // is trimmed to A'+B. The prime rule here is the reverse of the other branch.
            i = 0;
            for (int length = term.length(); i < length; ++i) {
                character = term.charAt(i);
                binary.append(character == '2' ? "" : this.variables[i]);
                if (term.charAt(i) != '2') {
                    character = term.charAt(i);
                    binary.append(character == '0' ? "" : "'");
                    // A "+" follows each present variable only, so the last one is trimmed.
                    binary.append("+");
                }
            }
            // A term with no present variable leaves nothing to trim.
            binary.setLength(Math.max(binary.length() - 1, 0));
        }

        holderX.binaryView.setText(binary.toString());
        TextView stateView = holderX.stateView;
        String stateText = String.valueOf(this.states[position]);
        // State 2 is displayed as x, and any other value is shown as its number.
        if (this.states[position] == 2) {
            stateText = "x";
        }
        stateView.setText(stateText);
        // A new listener is set on every bind so that it captures the row's current position.
        stateView.setOnClickListener(new TermStateClickListener(this, position));

    }

    /**
     * Looks up the three row views once per inflated row, so that binding does not repeat
     * findViewById.
     */
    public static final class GeneratorHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public TextView binaryView;
        public TextView stateView;

        public GeneratorHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.termCount);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.termCount)");
            this.countView = (TextView) view;
            view = itemView.findViewById(R.id.termBinary);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.termBinary)");
            this.binaryView = (TextView) view;
            view = itemView.findViewById(R.id.termState);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.termState)");
            this.stateView = (TextView) view;
        }
    }
}
