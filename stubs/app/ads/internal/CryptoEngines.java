// Stand-in for the ad SDK's crypto engine factories: each gets an instance from the platform's providers.
package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public interface CryptoEngines<T> {
    CryptoEngines<Cipher> CIPHER = Cipher::getInstance;
    CryptoEngines<Mac> MAC = Mac::getInstance;

    T getInstance(String algorithm) throws GeneralSecurityException;
}
