// Stand-in for the ad SDK's executors: the shared one runs each task on the calling thread.
package app.ads.internal;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor SHARED = Runnable::run;
}
