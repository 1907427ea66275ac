/*
 * Pairs an integer id with an android.graphics.Rect, and equals, hashCode and toString all use
 * both fields, so two rings are equal when their ids match and their rects compare equal.
 */
package app.kmap;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class KMapRing {
    public int id;
    public Rect rect;

    public KMapRing(int id, Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.id = id;
        this.rect = rect;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KMapRing) {
                KMapRing kMapRing = (KMapRing) obj;
                if (this.id == kMapRing.id && Intrinsics.areEqual(this.rect, kMapRing.rect)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times id plus the rect hash; e.g. id 2 with a rect hash of 7 gives 69. Both
        // fields are public and mutable, so changing them while a ring is a hash key breaks
        // lookups.
        int result = this.id * 31;
        Rect rect = this.rect;
        return result + (rect != null ? rect.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("KMapRing(id=");
        builder.append(this.id);
        builder.append(", rect=");
        builder.append(this.rect);
        builder.append(")");
        return builder.toString();
    }
}
