// Stand-in for the ad SDK's future result.
package app.ads.internal;

import java.util.concurrent.CompletableFuture;

public final class AsyncResult extends CompletableFuture<Object> {
}
