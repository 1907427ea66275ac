/*
 * Runnable that calls onStarted on the owning LogicMinimizer's listener when one is set; any
 * exception is printed instead of reaching the thread that runs it.
 */
package app.algebra.util;

public final class CompletionNotifier implements Runnable { // instance of a completion notifier

        public final LogicMinimizer owner;

        public CompletionNotifier(LogicMinimizer owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            try {
                // check for listener
                if(owner.listener != null) {
                    // notify listener
                    owner.listener.onStarted();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
