/*
 * Builds a new AdService on each get() call from four injected providers. The providers are read
 * in a fixed order: settings, session, context, then environment.
 */
package app.ads.internal;

public final class AdServiceProvider implements InstanceFactory {
    public final InstanceProvider<AdServiceSettings> settingsProvider;
    public final InstanceProvider<AdServiceSession> sessionProvider;
    public final InstanceProvider<AdServiceContext> contextProvider;
    public final InstanceProvider<AdServiceEnvironment> environmentProvider;

    public AdServiceProvider(InstanceProvider<AdServiceSettings> settingsProvider, InstanceProvider<AdServiceSession> sessionProvider, InstanceProvider<AdServiceContext> contextProvider, InstanceProvider<AdServiceEnvironment> environmentProvider) {
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so two get() calls build two services and query every provider
        // twice.
        return new AdService(this.settingsProvider.get(), this.sessionProvider.get(), this.contextProvider.get(), this.environmentProvider.get());
    }
}
