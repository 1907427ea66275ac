/*
 * Gives each thread its own Mac, because Mac instances hold per-operation state. On a thread's
 * first get, the Mac is created for the configured algorithm and initialized with the configured
 * key. An unknown algorithm or a rejected key becomes an IllegalStateException.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal<Mac> {
    public final MacConfig macParams;

    public MacThreadLocal(MacConfig config) {
        this.macParams = config;
    }

    @Override
    public final Mac initialValue() {
        try {
            Mac mac = CryptoEngines.MAC.getInstance(this.macParams.algorithm);
            mac.init(this.macParams.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
