// Stand-in for the ad SDK's response validation result: only passed along.
package app.ads.internal;

public final class ValidationResult {
}
