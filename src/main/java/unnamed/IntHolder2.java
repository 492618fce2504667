/*
 * Immutable holder for one int, with a shared ZERO instance holding 0.
 */
package unnamed;

public final class IntHolder2 {
    public static final IntHolder2 ZERO = new IntHolder2(0);
    public final int value;

    public IntHolder2(int i) {
        this.value = i;
    }
}
