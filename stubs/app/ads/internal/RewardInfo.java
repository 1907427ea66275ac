// Stand-in for the ad SDK's reward item: only passed along.
package app.ads.internal;

public final class RewardInfo {
}
