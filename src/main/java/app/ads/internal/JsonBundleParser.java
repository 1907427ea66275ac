package app.ads.internal;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

import app.sdk.core.AdRuntime;

/**
 * Wraps a response stream in a JSON reader and attaches the request extras as JSON.
 */
public final class JsonBundleParser implements AsyncTransform {

    // Request whose extras bundle is attached to the response.
    public final AdRequestData sourceBundle;

    public JsonBundleParser(AdRequestData sourceBundle) {
        this.sourceBundle = sourceBundle;
    }

    /**
     * Wraps the given stream and attaches the extras as a JSON string, or "{}" if they can't be converted.
     *
     * @param obj the response input stream
     * @return an already completed result holding the wrapped response
     */
    @Override
    public final AsyncResult apply(Object obj) throws IOException {
        AdRequestData bundle = this.sourceBundle;
        InputStream inputStream = (InputStream) obj;
        JsonStreamResponse response = new JsonStreamResponse(new JsonReader(new InputStreamReader(inputStream)));
        Bundle extras = bundle.extras;

        try {
            response.requestJson = AdRuntime.INSTANCE.utils.bundleToJson(extras).toString();
        } catch (JSONException e) {
            response.requestJson = "{}";
        }

        return FutureUtils.immediateFuture(response);
    }
}
