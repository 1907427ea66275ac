/*
 * RecyclerView adapter that pairs each algebra term with its contains text by index. The row count
 * comes from the algebra list. The term is shown with leading and trailing space and control
 * characters removed by a two-phase scan before it is set on the row.
 */
package app.injection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LogicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> algebraTerms;
    /**
     * Indexed in parallel with algebraTerms, so it must hold at least as many entries or binding
     * will throw.
     */
    public final List<String> containsTerms;

    public LogicDetailAdapter(List<String> functionAlgebra, List<String> functionContains) {
        super();
        Intrinsics.checkNotNullParameter(functionAlgebra, "functionAlgebra");
        Intrinsics.checkNotNullParameter(functionContains, "functionContains");
        this.algebraTerms = functionAlgebra;
        this.containsTerms = functionContains;
    }

    @Override
    public int getItemCount() {
        return this.algebraTerms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.logic_detail_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LogicDetailAdapter.LogicDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogicDetailAdapter.LogicDetailHolder holderX = (LogicDetailAdapter.LogicDetailHolder) holder;
        Intrinsics.checkNotNullParameter(holderX, "holder");
        TextView termView = holderX.termView;
        String term = this.algebraTerms.get(position);
        int endIndex = term.length() - 1;
        int startIndex = 0;
        boolean startFound = false;

        // Trims whitespace from both ends of the term.
        while (startIndex <= endIndex) {
            // Any character with a code of 32 or less counts as blank. Until the first non-blank
            // character is found the scan moves forward from the start; after that it moves
            // backward from the end.
            boolean match = Intrinsics.compare(term.charAt(!startFound ? startIndex : endIndex), 32) <= 0;

            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
                continue;
            }

            // The first non-blank character from the end fixes endIndex, which ends the scan.
            if (!match) {
                break;
            }

            --endIndex;
        }

        // Example: "  AB " ends with startIndex 2 and endIndex 3, showing AB. An empty or
        // all-blank term ends with startIndex one past endIndex, giving an empty string.
        termView.setText(term.subSequence(startIndex, endIndex + 1).toString());
        holderX.containsView.setText(this.containsTerms.get(position));
    }

    /**
     * Looks up the term and contains views once per inflated row.
     */
    public static final class LogicDetailHolder extends RecyclerView.ViewHolder {
        public final TextView termView;
        public final TextView containsView;

        public LogicDetailHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.term);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.term)");
            this.termView = (TextView) view;
            view = itemView.findViewById(R.id.termContains);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.termContains)");
            this.containsView = (TextView) view;
        }
    }
}
