// Stand-in for the ad SDK's immutable byte sequence: its size, a copy out, and bounds checks.
package app.ads.internal;

public abstract class ByteSequence {
    public abstract int size();

    public abstract void copyTo(byte[] dest, int sourceOffset, int targetOffset, int length);

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of " + size);
        }
    }

    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("Range " + start + ".." + end + " out of " + size);
        }
    }
}
