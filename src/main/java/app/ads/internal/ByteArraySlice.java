/*
 * Presents a range of a byte array as a byte sequence. Every index the caller passes is relative
 * to offset and shifted into the backing array.
 */
package app.ads.internal;

public final class ByteArraySlice extends ArrayByteSequence {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] buffer, int offset, int length) {
        super(buffer);
        // Rejects a range that runs past the array, for example offset 6 with length 5 on a
        // 10-byte array.
        ByteSequence.checkRange(offset, offset + length, buffer.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void copyTo(byte[] dest, int sourceOffset, int targetOffset, int length) {
        // Example: with offset 4 and sourceOffset 2, copying begins at bytes[6].
        System.arraycopy(this.bytes, this.offset + sourceOffset, dest, targetOffset, length);
    }

    @Override
    public final byte byteAt(int index) {
        // Bounds are checked against the slice length, not the backing array. internalByteAt skips
        // this check.
        ByteSequence.checkIndex(index, this.length);
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
