// Stand-in for the ad SDK's media model container: keeps the source it was loaded from.
package app.ads.internal;

public class ModelContainer {
    public DataSource source;

    public void load(DataSource source, long size, ModelParser parser) {
        this.source = source;
    }
}
