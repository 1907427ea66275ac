// Stand-in for the ad SDK's byte sequence over a whole array.
package app.ads.internal;

public class ArrayByteSequence extends ByteSequence {
    public final byte[] bytes;

    public ArrayByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte internalByteAt(int index) {
        return bytes[index];
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public void copyTo(byte[] dest, int sourceOffset, int targetOffset, int length) {
        System.arraycopy(bytes, sourceOffset, dest, targetOffset, length);
    }
}
