/*
 * Maps a double to its exponent-th root, after clamping negative inputs to zero.
 */
package unnamed;

public final class PowerTransform implements DoubleTransform {
    public final double exponent;

    public PowerTransform(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double apply2(double in) {
        // With exponent 2, an input of 9 gives 3 and an input of -4 gives 0.
        if (in < 0) {
            in = 0;
        }
        return Math.pow(in, 1 / exponent);
    }
}
