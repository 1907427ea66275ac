// Stand-in for the ad SDK's active view listener: receives each active view update as JSON.
package app.ads.internal;

import org.json.JSONObject;

public interface ActiveViewListener {
    void onActiveViewUpdate(JSONObject json);
}
