/*
 * Contract for a source that reads bytes into a Buffer; close declares no checked exception.
 */
package bytes;

import java.io.Closeable;

public interface ByteSource extends Closeable{

    long read(Buffer buffer, long readCount);

    @Override
    void close();
}
