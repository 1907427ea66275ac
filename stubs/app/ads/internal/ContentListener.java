// Stand-in for the ad SDK's ad content listener: told when the ad opens and closes.
package app.ads.internal;

import app.sdk.core.overlay.EventCategory;

public interface ContentListener {
    void onOpened();

    void onClosed(EventCategory category);
}
