/*
 * Holds one implicant as a binary pattern string, an int array named includes and a selected flag.
 * With the no-arg constructor both references start null, and getBinary, getIncludes and padBinary
 * then throw UninitializedPropertyAccessException rather than return null.
 */
package app.kmap;

import kotlin.jvm.internal.Intrinsics;

public final class Implicant {
    public String binary;
    public int[] includes;
    public boolean selected;

    public Implicant() {
    }

    public Implicant(String binary, int[] includes, boolean selected) {
        Intrinsics.checkNotNullParameter(binary, "binary");
        Intrinsics.checkNotNullParameter(includes, "includes");
        this.binary = binary;
        this.includes = includes;
        this.selected = selected;
    }

    // Left-pads the binary string with zeros to the given length.
    public final void padBinary(int length) {
        String current = this.binary;
        if (current != null) {
            // Already at the target length, so the string is kept as is.
            if (current.length() == length) {
                return;
            }
            // setLength keeps only (length minus current length) leading zeros of this literal;
            // e.g. binary "101" padded to 5 keeps "00" and becomes "00101".
            StringBuilder sb = new StringBuilder("00000000000000000000000000");
            String unpadded = this.binary;
            if (unpadded != null) {
                // A target shorter than the current string gives a negative length, and setLength
                // then throws.
                sb.setLength(length - unpadded.length());
                String digits = this.binary;
                if (digits != null) {
                    sb.append(digits);
                    String padded = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(padded, "stringBuilder.toString()");
                    this.binary = padded;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binary");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binary");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binary");
        throw null;
    }

    public final String getBinary() {
        String value = this.binary;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binary");
            throw null;
        }
        return value;
    }

    public final int[] getIncludes() {
        int[] value = this.includes;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("includes");
            throw null;
        }
        return value;
    }
}
