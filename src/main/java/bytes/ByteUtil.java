/*
 * Static helpers for comparing byte ranges and checking bounds, plus a shared UTF-8 charset.
 */
package bytes;

import java.nio.charset.Charset;

public final class ByteUtil {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * bytesLimit is a count of bytes to compare, not an end index; a count of zero returns true.
     */
    public static boolean rangeEquals(byte[] segment, int segmentPos, byte[] bytes, int bytesPos, int bytesLimit) {
        for(int i = 0; i < bytesLimit; ++i) {
            if (segment[i + segmentPos] != bytes[i + bytesPos]) {
                return false;
            }
        }

        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either is; testing size - offset < byteCount
        // avoids overflowing offset + byteCount.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
