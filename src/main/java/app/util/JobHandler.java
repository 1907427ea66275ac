package app.util;

import androidx.fragment.app.FragmentActivity;

import app.algebra.util.LogicMinimizer;
import app.algebra.util.SelectionTracker;
import app.kmap.TermGroup;

/**
 * Runs one minimization at a time off the main thread; a new one cancels the run still going.
 */
public final class JobHandler {
    public LogicMinimizer running;

    public void submit(TermGroup group, FragmentActivity activity, LogicMinimizer.MinimizerListener listener) {
        // The old run is cancelled before the new one is stored, so at most one minimizer keeps a
        // listener.
        cancel();
        LogicMinimizer minimizer = new LogicMinimizer(group, activity);
        minimizer.listener = listener;
        running = minimizer;
        // Each submit starts a new thread; none is reused or joined.
        new Thread(minimizer).start();
    }

    /**
     * Stops the running minimization: its cancelled flag ends the combining steps, the tracker's
     * dirty flag ends the cover search, and without a listener a notice it already posted is
     * dropped.
     */
    public void cancel() {
        LogicMinimizer minimizer = running;
        if (minimizer != null) {
            // Cleared first so a run finishing during the rest of cancel finds no one to notify.
            minimizer.listener = null;
            minimizer.setCancelled(true);
            SelectionTracker tracker = minimizer.getSearchState();
            if (tracker != null) {
                tracker.dirty = true;
            }
            running = null;
        }
    }
}
