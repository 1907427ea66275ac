// Stand-in for the ad SDK's ad service: made of its settings, session, context and environment.
package app.ads.internal;

public final class AdService {
    public final AdServiceSettings settings;
    public final AdServiceSession session;
    public final AdServiceContext context;
    public final AdServiceEnvironment environment;

    public AdService(AdServiceSettings settings, AdServiceSession session, AdServiceContext context, AdServiceEnvironment environment) {
        this.settings = settings;
        this.session = session;
        this.context = context;
        this.environment = environment;
    }
}
