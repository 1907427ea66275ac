package app.ads.internal;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.Clock;
import app.logging.AdLog;

/**
 * Turns view signals into video active-view updates. Each update records visibility, forced to
 * false while muted, along with a timestamp and the raw signals in a shared state object. When
 * notifyEnabled is set, it builds JSON from that state and posts a dispatch task to the executor
 * if a listener is attached.
 */
public final class VideoActiveViewNotifier implements ViewSignalListener {

    public final Clock clock;

    public ActiveViewListener listener;

    public final Executor executor;
    public ActiveViewState activeViewState = new ActiveViewState();
    public boolean muted = false;
    public boolean notifyEnabled = false;

    public final ActiveViewJsonBuilder jsonBuilder;

    public VideoActiveViewNotifier(Executor executor, ActiveViewJsonBuilder jsonBuilder, Clock clock) {
        this.executor = executor;
        this.jsonBuilder = jsonBuilder;
        this.clock = clock;
    }

    public final void dispatchActiveView() {
        try {
            // The JSON is built even when no listener is attached. A build failure is logged and
            // no task is posted.
            JSONObject json = this.jsonBuilder.build(this.activeViewState);
            if (this.listener != null) {
                this.executor.execute(new ActiveViewDispatchTask(this, json));
            }
        } catch (JSONException e) {
            AdLog.error("Failed to call video active view js", e);
        }
    }

    @Override
    public final void updateSignals(ViewSignals signals) {
        // Muting overrides the signals and reports the video as not visible.
        this.activeViewState.visible = this.muted ? false : signals.visible;
        this.activeViewState.timestamp = this.clock.now();
        this.activeViewState.signals = signals;
        // The state is always updated, but it is only pushed out while notification is enabled.
        if (this.notifyEnabled) {
            dispatchActiveView();
        }
    }
}
