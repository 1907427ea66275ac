// Stand-in for okio's Segment: a slice of an array, linked into a buffer's ring.
package bytes;

public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = true;
    }

    /**
     * Returns nothing, unlike okio's push, which returns the pushed segment.
     */
    public void push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
    }
}
