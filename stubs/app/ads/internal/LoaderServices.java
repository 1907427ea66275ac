// Stand-in for the ad SDK's loader services: the executor callbacks run on.
package app.ads.internal;

import java.util.concurrent.Executor;

public interface LoaderServices {
    Executor callbackExecutor();
}
