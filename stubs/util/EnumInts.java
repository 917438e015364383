// Stand-in for the compiled enum helpers: enum values held as ints 1..n (0 for none).
package util;

public final class EnumInts {

    private EnumInts() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
