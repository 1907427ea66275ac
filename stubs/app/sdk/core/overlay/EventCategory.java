// Stand-in for the ad SDK's overlay event category: only the one category used.
package app.sdk.core.overlay;

public enum EventCategory {
    OTHER
}
