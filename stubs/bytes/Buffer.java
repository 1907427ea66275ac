// Stand-in for okio's Buffer: a ring of segments and its byte count.
package bytes;

public final class Buffer {
    public Segment head;
    public long size;
}
