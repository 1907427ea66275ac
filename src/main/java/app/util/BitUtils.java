package app.util;

/**
 * Binary digits written as decimal numbers, the form the Karnaugh map joins row and column
 * numbers in.
 */
public final class BitUtils {
    /**
     * The binary digits of n's Gray code as a decimal number: 2 gives 11 and 3 gives 10, so rows
     * and columns run 00, 01, 11, 10.
     */
    public static long toBinaryDigits(int n) {
        // The result fits a long only up to 19 binary digits; a negative n gives 32 digits and
        // parseLong throws.
        return Long.parseLong(Integer.toBinaryString(n ^ (n >> 1)));
    }

    /**
     * Reads decimal-written binary digits as a binary number: 110 gives 6.
     */
    public static int fromBinaryDigits(long digits) {
        // Any digit other than 0 or 1 throws NumberFormatException.
        return Integer.parseInt(Long.toString(digits), 2);
    }
}
