/*
 * Stores raw fields as parallel tag and value arrays. Each tag packs a field number above three
 * low wire-type bits, as in the protocol buffer encoding. Fields are appended while the set is
 * mutable, written back out in insertion order, and measured by a computeSize whose result is
 * cached. Equality and hashing use the tags and values in order.
 */
package app.ads.internal;

import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetLite {

    /**
     * Shared empty set. It is immutable, so addField on it throws.
     */
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    // Cached result of computeSize(), -1 until computed.
    public int memoizedSize = -1;
    /**
     * When false, addField throws UnsupportedOperationException.
     */
    public boolean mutable;
    /**
     * Number of used slots. The arrays may be longer than this.
     */
    public int count;
    /**
     * tags[i] pairs with values[i], for every i below count.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFieldSetLite() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    /**
     * Splits the tag into its parts. Example: tag 26 gives field 3 and wire type 2, so the value
     * is written as bytes.
     */
    public static void writeField(int tag, Object value, FieldWriter writer) throws CodedOutput.WriteException {
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Wire type 0 values are stored as Long and written as varints.
        if (wireType == 0) {
            long longValue = (Long) value;
            CodedOutput codedOutputStream = ((CodedOutputWriter) writer).output;
            codedOutputStream.writeVarint64(fieldNumber, longValue);
            return;
        }
        if (wireType != 1) {
            if (wireType != 2) {
                // A group is framed by a start tag of wire type 3 and an end tag of wire type 4,
                // with its nested fields in between.
                if (wireType == 3) {
                    CodedOutputWriter groupWriter = (CodedOutputWriter) writer;
                    groupWriter.output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSetLite) value).writeTo(writer);
                    groupWriter.output.writeTag(fieldNumber, 4);
                    return;
                }
                if (wireType != 5) {
                    // Wire type 4 and the unused types 6 and 7 are rejected.
                    throw new RuntimeException(InvalidDataException.invalidWireType());
                }
                int intValue = (Integer) value;
                CodedOutput codedOutputStream2 = ((CodedOutputWriter) writer).output;
                codedOutputStream2.writeFixed32(fieldNumber, intValue);
                return;
            }
            ByteSequence bytes = (ByteSequence) value;
            CodedOutput codedOutputStream3 = ((CodedOutputWriter) writer).output;
            codedOutputStream3.writeBytes(fieldNumber, bytes);
            return;
        }
        // Wire type 1 falls through to here and is written as a fixed 64-bit value.
        long longValue = (Long) value;
        CodedOutput codedOutputStream4 = ((CodedOutputWriter) writer).output;
        codedOutputStream4.writeFixed64(fieldNumber, longValue);
    }

    public final void writeTo(FieldWriter writer) throws CodedOutput.WriteException {
        // An empty set writes nothing and does not touch the writer.
        if (this.count != 0) {
            Objects.requireNonNull(writer);
            for (int i = 0; i < this.count; i++) {
                writeField(this.tags[i], this.values[i], writer);
            }
        }
    }

    /**
     * Sums the encoded size of every field on the first call and stores the result in
     * memoizedSize. Later calls return that stored value.
     */
    public final int computeSize() {
        int size = this.memoizedSize;
        if (size == -1) {
            int total = 0;
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    total += CodedOutput.computeVarint64Size(fieldNumber, (Long) this.values[i]);
                } else if (wireType == 1) {
                    ((Long) this.values[i]).longValue();
                    total += CodedOutput.computeFixed64Size(fieldNumber);
                } else if (wireType == 2) {
                    total += CodedOutput.computeBytesSize(fieldNumber, (ByteSequence) this.values[i]);
                } else if (wireType != 3) {
                    if (wireType != 5) {
                        throw new IllegalStateException(InvalidDataException.invalidWireType());
                    }
                    ((Integer) this.values[i]).intValue();
                    total += CodedOutput.computeFixed32Size(fieldNumber);
                } else {
                    // A group's tag is counted twice, once for the start tag and once for the end
                    // tag, plus the nested set's own size.
                    int tagSize = CodedOutput.computeTagSize(fieldNumber) << 1;
                    Object group = this.values[i];
                    total += ((UnknownFieldSetLite) group).computeSize() + tagSize;
                }
            }
            this.memoizedSize = total;
            size = total;
        }
        return size;
    }

    /**
     * Appends one field and grows both arrays together when they are full.
     */
    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int size = this.count;
        int[] currentTags = this.tags;
        if (size == currentTags.length) {
            // Small arrays grow by 8 slots and larger ones by half. Example: a full 8-slot array
            // grows to 12, then to 18.
            int newLength = size + (size < 4 ? 8 : size >> 1);
            this.tags = Arrays.copyOf(currentTags, newLength);
            this.values = Arrays.copyOf(this.values, newLength);
        }
        int[] newTags = this.tags;
        int index = this.count;
        newTags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) other;
        int size = this.count;
        if (size != unknownFieldSetLite.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = unknownFieldSetLite.tags;
        boolean tagsEqual = true;
        // Tags are compared position by position, so the same fields in a different order make two
        // sets unequal.
        for (int i = 0; i < size; i++) {
            if (ownTags[i] != otherTags[i]) {
                tagsEqual = false;
                break;
            }
        }
        if (tagsEqual) {
            Object[] ownValues = this.values;
            Object[] otherValues = unknownFieldSetLite.values;
            int valueCount = this.count;
            boolean valuesEqual = true;
            for (int i = 0; i < valueCount; i++) {
                // Values are compared with their own equals, so nested groups and byte sequences
                // are compared by content.
                if (!ownValues[i].equals(otherValues[i])) {
                    valuesEqual = false;
                    break;
                }
            }
            if (valuesEqual) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // Combines the count, the tags and the values with multipliers of 31, reading only the
        // first count slots as equals does.
        int result = (size + 527) * 31;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int combined = (result + tagsHash) * 31;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + this.values[i].hashCode();
        }
        return combined + valuesHash;
    }
}
