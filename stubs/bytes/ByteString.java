// Stand-in for okio's ByteString: an immutable run of bytes over one array.
package bytes;

import java.util.Arrays;
import java.util.Base64;

public class ByteString {
    private final byte[] data;
    transient int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, ByteUtil.UTF8);
    }

    public String hex() {
        StringBuilder result = new StringBuilder(data.length * 2);
        for (byte b : data) {
            result.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return result.toString();
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && ByteUtil.rangeEquals(data, offset, other, otherOffset, byteCount);
    }

    /**
     * Always copies in this stub, while okio's ByteString returns the same instance when the range
     * spans the whole string.
     */
    public ByteString substring(int beginIndex, int endIndex) {
        ByteUtil.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    /**
     * Always builds a new copy here, while okio's ByteString returns itself when no byte is
     * uppercase.
     */
    public ByteString toAsciiLowercase() {
        byte[] lower = data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] += 'a' - 'A';
            }
        }
        return new ByteString(lower);
    }

    public void writeTo(Buffer buffer) {
        if (data.length == 0) {
            return;
        }
        Segment segment = new Segment(data, 0, data.length);
        if (buffer.head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ByteString && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hash;
        if (result == 0) {
            result = Arrays.hashCode(data);
            hash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Always the hex form here, while okio gives [size=0] when empty and a [text=...] form for
        // short text.
        return "[hex=" + hex() + "]";
    }
}
