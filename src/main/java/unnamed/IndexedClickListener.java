/*
 * Handles a click on a list row by passing its position to one of three callbacks on the adapter's
 * listener, chosen by kind.
 */
package unnamed;

import android.view.View;

import app.injection.adapter.LogicListAdapter;

public final class IndexedClickListener implements View.OnClickListener{

    /**
     * 0 calls onCircuitClick, 1 calls onTestClick and 2 calls onDetailClick.
     */
    public final int kind;
    /**
     * Row position fixed when the listener is built and passed on unchanged.
     */
    public final int position;
    public final LogicListAdapter owner;

    public IndexedClickListener(int kind,int position, LogicListAdapter owner) {
        this.kind = kind;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Unknown kinds throw NullPointerException.
        switch (kind){
            case 0:
                owner.listener.onCircuitClick(position);
                return;
            case 1:
                owner.listener.onTestClick(position);
                return;
            case 2:
                owner.listener.onDetailClick(position);
                return;
            default:
                throw null;
        }
    }
}
