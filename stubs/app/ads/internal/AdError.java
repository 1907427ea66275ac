// Stand-in for the ad SDK's internal ad error: a code and a message.
package app.ads.internal;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
