// Stand-in for the ad SDK's protobuf-style coded output: writes tagged fields into a byte array.
package app.ads.internal;

import java.io.IOException;

public final class CodedOutput {
    public final byte[] buffer;
    public int position;

    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    public static int computeTagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    public static int computeVarint64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + varintSize(value);
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBytesSize(int fieldNumber, ByteSequence bytes) {
        return computeTagSize(fieldNumber) + varintSize(bytes.size()) + bytes.size();
    }

    public void writeTag(int fieldNumber, int wireType) throws WriteException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint64(int fieldNumber, long value) throws WriteException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws WriteException {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) throws WriteException {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void writeBytes(int fieldNumber, ByteSequence bytes) throws WriteException {
        writeTag(fieldNumber, 2);
        int size = bytes.size();
        writeVarint(size);
        require(size);
        bytes.copyTo(buffer, 0, position, size);
        position += size;
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private void writeVarint(long value) throws WriteException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeLittleEndian(long value, int count) throws WriteException {
        for (int i = 0; i < count; i++) {
            writeByte((int) (value >>> (8 * i)));
        }
    }

    private void writeByte(int value) throws WriteException {
        require(1);
        buffer[position++] = (byte) value;
    }

    private void require(int count) throws WriteException {
        if (buffer.length - position < count) {
            throw new WriteException("Out of space: " + count + " bytes needed at " + position + " of " + buffer.length);
        }
    }

    public static final class WriteException extends IOException {
        public WriteException(String message) {
            super(message);
        }
    }
}
