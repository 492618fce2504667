/*
 * Computes the default CAM16 viewing conditions once, in a static block, from the white point, the
 * conversion matrix and the background luminance in ColorSpaceConstants. The white point is taken
 * into cone space, and from it come the degree of adaptation and the luminance adaptation factor.
 * These feed the per-channel discount factors, the background induction terms and the achromatic
 * response of white. Instances only hold the results for color-appearance math to reuse.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float adaptingLuminance;
    public final float chromaticInduction;
    public final float fl;
    public final float flRoot;
    public final float nbb;
    public final float ncb;
    public final float[] rgbFactors;
    public final float surroundFactor;
    public final float zFactor;

    static {
        float[] whitePoint = ColorSpaceConstants.whitePoint;
        // (200 / pi) * background luminance / 100
        float la = (float) (ColorSpaceConstants.luminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorSpaceConstants.matrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // Each matrix row dotted with the white point gives that channel's cone response of white.
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // Degree of adaptation D = F(1 - e^((-La - 42)/92)/3.6) with F = 1; the clamp holds it in
        // [0, 1].
        float degree = (1.0f - ((float) Math.exp((-la - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Each factor is D * 100 / white + 1 - D; at D = 1 a channel whose white response is 50
        // gets 2.
        float[] factors = {100.0f / rW * degree + 1.0f - degree, 100.0f / gW * degree + 1.0f - degree, 100.0f / bW * degree + 1.0f - degree};
        // k and its fourth power give FL = 0.1(1 - k^4)^2 cbrt(5La) + k^4 La, the luminance-level
        // adaptation.
        float k = 1.0f / (5.0f * la + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        float luminanceAdaptation = 0.1f * k4Complement * k4Complement * ((float) Math.cbrt(la * 5.0d)) + k4 * la;
        float backgroundRatio = ColorSpaceConstants.luminance() / whitePoint[1];
        double ratio = backgroundRatio;
        // z = 1.48 + sqrt(n), where n is the background luminance over the white point's Y.
        float z = ((float) Math.sqrt(ratio)) + 1.48f;
        // Nbb and Ncb are both 0.725 / n^0.2; n = 0.2 gives about 1.00.
        float backgroundInduction = 0.725f / ((float) Math.pow(ratio, 0.2d));
        float[] adapted = {(float) Math.pow(factors[0] * luminanceAdaptation * rW / 100.0d, 0.42d),
                (float) Math.pow(factors[1] * luminanceAdaptation * gW / 100.0d, 0.42d), (float) Math.pow(factors[2] * luminanceAdaptation * bW / 100.0d, 0.42d)};
        float rA = adapted[0];
        float gA = adapted[1];
        float bA = adapted[2];
        // The compression 400x / (x + 27.13) keeps each adapted channel in [0, 400).
        float[] rgbA = {rA * 400.0f / (rA + 27.13f), gA * 400.0f / (gA + 27.13f), 400.0f * bA / (bA + 27.13f)};
        float redGreen = rgbA[0] * 2.0f + rgbA[1];
        // Achromatic response of white, Aw = (2R + G + 0.05B) * Nbb.
        float achromatic = (rgbA[2] * 0.05f + redGreen) * backgroundInduction;
        // 0.69 and 1.0 fill the surround factor and chromatic induction; flRoot is FL to the power
        // 0.25.
        DEFAULT = new ViewingConditions(backgroundRatio, achromatic, backgroundInduction, backgroundInduction, 0.69f, 1.0f, factors, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25d), z);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float surroundFactor, float chromaticInduction, float[] rgbFactors, float fl, float flRoot, float zFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundFactor = surroundFactor;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.zFactor = zFactor;
    }
}
