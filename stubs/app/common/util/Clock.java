// Stand-in for the ad SDK's clock: the wall-clock time in milliseconds.
package app.common.util;

public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
