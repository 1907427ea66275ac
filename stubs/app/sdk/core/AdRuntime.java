// Stand-in for the ad SDK's runtime singleton: holds the one utility the copies call.
package app.sdk.core;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final Utils utils = new Utils();

    public static final class Utils {
        public JSONObject bundleToJson(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                json.put(key, value instanceof Bundle ? bundleToJson((Bundle) value) : JSONObject.wrap(value));
            }
            return json;
        }
    }
}
