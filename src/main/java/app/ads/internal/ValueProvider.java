/*
 * Factory that reads the holder's value field at each get() call, so later changes to the holder
 * are seen.
 */
package app.ads.internal;

public final class ValueProvider implements InstanceFactory {
    public final ValueHolder source;

    public ValueProvider(ValueHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
