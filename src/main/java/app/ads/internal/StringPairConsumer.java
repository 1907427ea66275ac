/*
 * Event consumer that calls onKeyValue with its two stored strings on the listener it is given. A
 * listener that is not a KeyValueListener fails the cast.
 */
package app.ads.internal;

public final class StringPairConsumer implements EventConsumer {
    public final String firstValue;
    public final String secondValue;

    public StringPairConsumer(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void accept(Object obj) {
        ((KeyValueListener) obj).onKeyValue(this.firstValue, this.secondValue);
    }
}
