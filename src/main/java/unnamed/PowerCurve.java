package unnamed;

public final class PowerCurve implements DoubleTransform {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply2(double value) {
        // Negative inputs are clamped to zero before raising to the exponent
        if (value < 0) value = 0;
        // A zero input with a negative exponent yields Infinity, for example pow(0, -1).
        return Math.pow(value, this.exponent);
    }
}
