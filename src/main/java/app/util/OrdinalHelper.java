package app.util;

public final class OrdinalHelper {
    public static final int[] codes = {1, 2};

    // Converts a one-based code to its zero-based ordinal; zero is not a valid code.
    public static int toZeroBased(int code) {
        if (code == 0) {
            // throw null raises a NullPointerException.
            throw null;
        }
        return code - 1;
    }
}
