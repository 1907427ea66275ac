// Stand-in for the ad SDK's media data source: a byte buffer.
package app.ads.internal;

import java.nio.ByteBuffer;

public final class DataSource {
    public final ByteBuffer buffer;

    public DataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
