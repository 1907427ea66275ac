// Stand-in for the ad SDK's ad request parcel: its extras.
package app.ads.internal;

import android.os.Bundle;

public final class AdRequestData {
    public final Bundle extras;

    public AdRequestData(Bundle extras) {
        this.extras = extras;
    }
}
