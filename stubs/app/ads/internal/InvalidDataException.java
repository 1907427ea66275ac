// Stand-in for the ad SDK's invalid message data error.
package app.ads.internal;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }

    public static InvalidDataException invalidWireType() {
        return new InvalidDataException("Field tag has an invalid wire type.");
    }
}
