// Stand-in for the ad SDK's load state: the response's validation result.
package app.ads.internal;

public final class AdLoadState {
    public ValidationResult validation;
}
