/*
 * Contract for a destination that takes bytes from a Buffer; flush and close declare no checked
 * exceptions.
 */
package bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable{
  void write(Buffer buffer, long byteCount);
  @Override
  void flush();
  @Override
  void close();
}
