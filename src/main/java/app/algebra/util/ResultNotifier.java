package app.algebra.util;

import app.kmap.SolverResult;

/**
 * Passes the result on once, then clears the listener so later notices from this owner are
 * dropped.
 */
public final class ResultNotifier implements Runnable { // notifies the listener with a result

        public final SolverResult result; // result to notify to listener

        public final LogicMinimizer owner;

        public ResultNotifier(LogicMinimizer owner, SolverResult result) {
            this.owner = owner;
            this.result = result; // result to notify the listener
        }

        @Override
        public final void run() {
            try {
                if(result != null && owner.listener != null) {
                    // check for listener and notify listener with computation result
                    owner.listener.onFinished(result,owner);
                }
                // set listener to null
                owner.listener = null;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
