/*
 * Describes a message field by number, repetition, packing, Java type and wire type, and merges
 * builders and messages.
 */
package app.ads.internal;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    int getNumber();

    boolean isRepeated();

    boolean isPacked();

    AbstractBuilder mergeFrom(AbstractBuilder builder, AbstractMessage message);

    JavaType getJavaType();

    MutableMessage merge(MutableMessage target, MutableMessage source);

    WireType getWireType();
}
