/*
 * Evaluates a curve defined by CurveParameters at one input, with the formula chosen by the kind
 * byte fixed at construction.
 */
package unnamed;

public final class CurveFunction2 implements DoubleTransform {
    public final byte kind;
    public CurveFunction2(CurveParameters curveParameters, byte b) {
        this.kind = b;
        this.params = curveParameters;
    }

    public final CurveParameters params;


    @Override
    public final double apply2(double d) {
        // Kind 0 is piecewise. Example with a=2, b=1, c=0, d=0.5, e=1: input 2 is at least e and
        // gives (1*2+0)^2 = 4, while input 0.5 is below e and gives 0.5*0.5 = 0.25. Every other
        // kind delegates to n02.d.
        switch (this.kind) {
            case 0:
                double d2 = this.params.b;
                double d3 = this.params.c;
                double d4 = this.params.d;
                double d5 = this.params.e;
                double d6 = this.params.a;
                if (d >= d5) {
                    return Math.pow((d2 * d) + d3, d6);
                }
                return d4 * d;
            default:
                float[] fArr = n02.a;
                return n02.d(this.params, d);
        }
    }
}
