package app.injection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import java.util.List;

import k.j.b.d_2;

/**
 * Lists terms beside their "contains" text; both lists must have the same length.
 */
public final class LogicDetailAdapter extends RecyclerView.d_2 {

    public final List<String> algebraTerms;
    public final List<String> containsTerms;

    public LogicDetailAdapter(List<String> functionAlgebra, List<String> functionContains) {
        super();
        d_2.e(functionAlgebra, "functionAlgebra");
        d_2.e(functionContains, "functionContains");
        this.algebraTerms = functionAlgebra;
        this.containsTerms = functionContains;
    }

    @Override
    public int a() {
        // The row count comes from algebraTerms alone; a shorter containsTerms list throws at bind
        // time.
        return this.algebraTerms.size();
    }

    @Override
    public RecyclerView.y c(ViewGroup parent, int viewType) {
        d_2.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.logic_detail_list_item, parent, false);
        d_2.d(view, "view");
        return new LogicDetailAdapter.LogicDetailHolder(view);
    }

    @Override
    public void b(RecyclerView.y holder, int position) {
        LogicDetailAdapter.LogicDetailHolder holderX = (LogicDetailAdapter.LogicDetailHolder) holder;
        d_2.e(holderX, "holder");
        TextView termView = holderX.termView;
        String term = this.algebraTerms.get(position);
        // For an empty term endIndex is -1, the loop is skipped, and an empty string is shown.
        int endIndex = term.length() - 1;
        int startIndex = 0;
        boolean startFound = false;

        // Trims whitespace from both ends of the term.
        while (startIndex <= endIndex) {
            // Compares against 32, so control characters are trimmed too, not just spaces.
            boolean match = d_2.g(term.charAt(!startFound ? startIndex : endIndex), 32) <= 0;

            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
                // Once startFound is set, the same loop pass switches to checking from the end.
                continue;
            }

            if (!match) {
                break;
            }

            --endIndex;
        }

        termView.setText(term.subSequence(startIndex, endIndex + 1).toString());
        holderX.containsView.setText(this.containsTerms.get(position));
    }

    public static final class LogicDetailHolder extends RecyclerView.y {
        public final TextView termView;
        public final TextView containsView;

        public LogicDetailHolder(View itemView) {
            super(itemView);
            d_2.e(itemView, "itemView");
            View view = itemView.findViewById(R.id.term);
            d_2.d(view, "itemView.findViewById(R.id.term)");
            this.termView = (TextView) view;
            view = itemView.findViewById(R.id.termContains);
            d_2.d(view, "itemView.findViewById(R.id.termContains)");
            this.containsView = (TextView) view;
        }
    }
}
