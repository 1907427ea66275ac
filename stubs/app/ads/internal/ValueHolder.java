// Stand-in for the ad SDK's holder of one injected value.
package app.ads.internal;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
