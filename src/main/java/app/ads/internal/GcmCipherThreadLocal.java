/*
 * Gives each thread its own lazily created AES/GCM/NoPadding Cipher, because Cipher objects hold
 * per-operation state. A lookup failure becomes an IllegalStateException.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class GcmCipherThreadLocal extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            return (Cipher) CryptoEngines.CIPHER.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
