// Stand-in for the ad SDK's streamed JSON response: the reader and the request JSON attached to it.
package app.ads.internal;

import android.util.JsonReader;

public final class JsonStreamResponse {
    public final JsonReader reader;
    public String requestJson;

    public JsonStreamResponse(JsonReader reader) {
        this.reader = reader;
    }
}
