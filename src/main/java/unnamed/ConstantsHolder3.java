/*
 * Holds a single static int constant, assigned zero during class initialization.
 */
package unnamed;

public final class ConstantsHolder3 {
    public static final int VALUE;

    static {
        VALUE = 0;
        ConstantsHolder3.class.getClassLoader();
    }
}
