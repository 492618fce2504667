/*
 * Evaluates one of three transfer curves on a double, chosen by typeID over a shared
 * TransferCurve's parameters.
 */
package unnamed;

public final class CurveFunction implements DoubleTransform {
    public final byte typeID;
    public final TransferCurve curve;
    public CurveFunction(TransferCurve curve, byte typeID) {
        this.typeID = typeID;
        this.curve = curve;
    }
    @Override
    public final double apply2(double x) {
        double y;
        // 0 delegates to TransferFunctions.evaluate, 1 is the piecewise power curve, and any other
        // id is the power curve's inverse.
        switch (typeID) {
            case 0: {
                float[] coefficients = TransferFunctions.COEFFICIENTS;
                y = TransferFunctions.evaluate(curve, x);
                break;
            }
            case 1:
                y = x >= curve.threshold
                        ? Math.pow(curve.scale * x + curve.offset, curve.gamma) + curve.powerOffset
                        : curve.linearSlope * x + curve.linearOffset;
                break;
            default:
                // The inverse splits at threshold * linearSlope, the output of the linear part at
                // threshold. Example: threshold 0.04 and linearSlope 10 split at 0.4, so x = 0.2
                // returns 0.02.
                y = x >= curve.threshold * curve.linearSlope
                        ? (Math.pow(x, 1 / curve.gamma) - curve.offset) / curve.scale
                        : x / curve.linearSlope;
                break;
        }
        return y;
    }
}
