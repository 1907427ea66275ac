// Stand-in for the Mobile Ads SDK's adapter registry: no mediation adapters here, so it is empty.
package app.ads.internal;

public final class ab {
}
