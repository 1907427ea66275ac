// Stand-in for the ad SDK's active view dispatch task: hands the JSON to the notifier's listener.
package app.ads.internal;

import org.json.JSONObject;

public final class ActiveViewDispatchTask implements Runnable {
    public final VideoActiveViewNotifier notifier;
    public final JSONObject json;

    public ActiveViewDispatchTask(VideoActiveViewNotifier notifier, JSONObject json) {
        this.notifier = notifier;
        this.json = json;
    }

    @Override
    public void run() {
        notifier.listener.onActiveViewUpdate(json);
    }
}
