// Stand-in for the ad SDK's asynchronous transform: turns one input into a pending result.
package app.ads.internal;

import java.io.IOException;

public interface AsyncTransform {
    AsyncResult apply(Object input) throws IOException;
}
