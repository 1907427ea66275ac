// Stand-in for the ad SDK's active view JSON builder: the state's visibility and timestamp.
package app.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveViewJsonBuilder {
    public JSONObject build(ActiveViewState state) throws JSONException {
        return new JSONObject().put("visible", state.visible).put("timestamp", state.timestamp);
    }
}
