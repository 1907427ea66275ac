// Stand-in for the ad SDK's request configuration: the request's description, put into errors.
package app.ads.internal;

public final class RequestConfig {
    public final String requestInfo;

    public RequestConfig(String requestInfo) {
        this.requestInfo = requestInfo;
    }
}
