/*
 * Array helper for int[]: it creates int arrays and reports their length, with 4 as its
 * per-element size, matching the byte width of a Java int.
 */
package unnamed;

public final class IntegerArrayPool implements ArrayOps<int[]> {
    @Override
    public final int size() {
        return 4;
    }

    @Override
    public final String name() {
        return "IntegerArrayPool";
    }

    @Override
    public final int getArrayLength(Object array) {
        // The cast throws ClassCastException if the argument is not an int[].
        return ((int[]) array).length;
    }

    @Override
    public final Object newArray(int size) {
        return new int[size];
    }
}
