// Stand-in for the ad SDK's MAC parameters: an algorithm and its key.
package app.ads.internal;

import java.security.Key;

public final class MacConfig {
    public final String algorithm;
    public final Key key;

    public MacConfig(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
