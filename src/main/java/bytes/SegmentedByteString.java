/*
 * Byte string over the first byteCount bytes of a Buffer's segment chain, keeping references to
 * the segments' arrays instead of copying them. The constructor walks the chain twice: first to
 * count the segments needed, then to record each segment's array, its cumulative end offset and
 * its start position in directory, marking every referenced segment shared. getByte, rangeEquals,
 * hashCode and writeTo work on the segments in place by finding them through directory. Most other
 * operations first flatten everything into a plain ByteString through toByteArray and delegate to
 * it.
 */
package bytes;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * Data arrays of the covered segments, in chain order, held by reference.
     */
    public final transient byte[][] segments;
    /**
     * First half holds each segment's cumulative end offset within this string; second half holds
     * the start index into the matching array. Example: segments of 3 and 5 bytes starting at
     * array indexes 0 and 2 give {3, 8, 0, 2}.
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        // byteCount must not exceed the buffer's size, or an ArrayIndexOutOfBoundsException is
        // thrown before anything is read.
        ByteUtil.checkOffsetAndCount(buffer.size, 0L, (long)byteCount);
        Segment s = buffer.head;
        int pos = 0;

        int segmentCount;
        // Counts only the segments needed to cover byteCount; an empty segment would add nothing
        // to pos, so it is rejected with an AssertionError.
        for(segmentCount = 0; pos < byteCount; ++segmentCount) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            pos += s.limit - s.pos;
            s = s.next;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        s = buffer.head;
        pos = 0;

        for(segmentCount = 0; pos < byteCount; s = s.next) {
            this.segments[segmentCount] = s.data;
            pos += s.limit - s.pos;
            // The last segment may hold more than is needed, so its end offset is clamped: with 3
            // + 5 bytes available and byteCount 6, the ends become {3, 6}.
            pos = pos > byteCount ? byteCount : pos;
            this.directory[segmentCount] = pos;
            this.directory[this.segments.length + segmentCount] = s.pos;
            // The segment is marked shared because this object now keeps a reference to its array.
            s.shared = true;
            ++segmentCount;
        }

    }

    @Override
    public String utf8() {
        return this.toByteString().utf8();
    }

    @Override
    public String hex() {
        return this.toByteString().hex();
    }

    @Override
    public byte[] toByteArray() {
        // The total length is the last cumulative end offset.
        int byteCount = this.directory[this.segments.length - 1];
        byte[] result = new byte[byteCount];
        int segmentCount = this.segments.length;
        int pos = 0;

        for(int i = 0; i < segmentCount; ++i) {
            int segmentPos = this.directory[segmentCount + i];
            int nextSegmentOffset = this.directory[i];
            // A segment's length is its end offset minus the previous end, which pos carries
            // between iterations.
            int segmentSize = nextSegmentOffset - pos;
            System.arraycopy(this.segments[i], segmentPos, result, pos, segmentSize);
            pos = nextSegmentOffset;
        }

        return result;
    }

    @Override
    public int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public byte getByte(int pos) {
        ByteUtil.checkOffsetAndCount((long)this.directory[this.segments.length - 1], (long)pos, 1L);
        int segment = this.segmentIndex(pos);
        // The index in the array is pos minus the segment's starting offset plus its start index:
        // with directory {3, 8, 0, 2}, pos 4 falls in segment 1 at index 4 - 3 + 2 = 3.
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        return this.segments[segment][pos - segmentOffset + segmentPos];
    }

    public final int segmentIndex(int pos) {
        // Searches the end offsets for pos + 1, giving the first segment whose end exceeds pos:
        // with ends {3, 8}, pos 2 matches 3 at index 0, while pos 3 misses 4 and ~i yields
        // insertion point 1.
        int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Only this string's range is checked here; the bounds of other are left to
        // other.rangeEquals.
        if (offset >= 0 && offset <= this.size() - byteCount) {
            int segment = this.segmentIndex(offset);
            while (byteCount > 0) {
                int segmentOffset;
                if (segment == 0) {
                    segmentOffset = 0;
                } else {
                    segmentOffset = this.directory[segment - 1];
                }

                int segmentSize = this.directory[segment] - segmentOffset;
                // Each step compares only up to the end of the current segment, then moves to the
                // next segment with both offsets advanced.
                int stepSize = Math.min(byteCount, segmentOffset + segmentSize - offset);
                int segmentPos = offset - segmentOffset + this.directory[this.segments.length + segment];
                if (!other.rangeEquals(otherOffset, this.segments[segment], segmentPos, stepSize)) {
                    return false;
                }

                offset += stepSize;
                otherOffset += stepSize;
                byteCount -= stepSize;
                ++segment;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked here because the comparison goes straight to ByteUtil without
        // further checks.
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int segment = this.segmentIndex(offset);
            while (byteCount > 0) {
                int segmentOffset;
                if (segment == 0) {
                    segmentOffset = 0;
                } else {
                    segmentOffset = this.directory[segment - 1];
                }

                int segmentSize = this.directory[segment] - segmentOffset;
                int stepSize = Math.min(byteCount, segmentOffset + segmentSize - offset);
                int segmentPos = offset - segmentOffset + this.directory[this.segments.length + segment];
                if (!ByteUtil.rangeEquals(this.segments[segment], segmentPos, other, otherOffset, stepSize)) {
                    return false;
                }

                offset += stepSize;
                otherOffset += stepSize;
                byteCount -= stepSize;
                ++segment;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies all bytes into one contiguous ByteString; every method that delegates through it pays
     * for this copy on each call.
     */
    public final ByteString toByteString() {
        return new ByteString(this.toByteArray());
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return this.toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString toAsciiLowercase() {
        return this.toByteString().toAsciiLowercase();
    }

    @Override
    public String base64() {
        return this.toByteString().base64();
    }

    @Override
    public String toString() {
        return this.toByteString().toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString)o;
            // Equality goes by content, so any ByteString holding the same bytes is equal
            // regardless of how it is segmented.
            if (that.size() == this.size() && this.rangeEquals(0, that, 0, this.size())) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A cached value of zero is treated as not yet computed, so a string whose hash really is
        // zero is recomputed on every call.
        int result = this.hash;
        if (result != 0) {
            return result;
        } else {
            result = 1;
            int s = 0;
            int pos = 0;

            for(int segmentCount = this.segments.length; s < segmentCount; ++s) {
                byte[] segment = this.segments[s];
                int segmentOffset = this.directory[segmentCount + s];
                int end = this.directory[s];
                int segmentSize = end - pos;

                for(int i = segmentOffset; i < segmentOffset + segmentSize; ++i) {
                    // Same fold as Arrays.hashCode(byte[]): start at 1, then 31 * result + byte
                    // for every byte in order across the segments.
                    result = 31 * result + segment[i];
                }

                pos = end;
            }

            this.hash = result;
            return result;
        }
    }

    @Override
    public void writeTo(Buffer buffer) {
        int s = 0;

        int i;
        int end;
        int segmentSize;
        Segment segment;
        int pos;
        Segment tail;
        for(i = 0; i < this.segments.length; ++i) {
            pos = this.directory[this.segments.length + i];
            end = this.directory[i];
            segmentSize = end - s;
            // Each new Segment covers only this string's bytes in the shared array, so no bytes
            // are copied here.
            segment = new Segment(this.segments[i], pos, pos + segmentSize);
            // An empty buffer gets a one-element circular list; otherwise the segment goes to the
            // tail, which is head.prev in the circular chain.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                tail = buffer.head.prev;
                tail.push(segment);
            }

            s = end;
        }

        // After the loop, s holds the total length written.
        buffer.size += (long)s;
    }
}
