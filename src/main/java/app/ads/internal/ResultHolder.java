/*
 * Holds a single AdStateListener, fixed at construction.
 */
package app.ads.internal;

public class ResultHolder {

    public final AdStateListener value;

    public ResultHolder(AdStateListener value) {
        this.value = value;
    }
}
