/*
 * Converts colors between XYZ and a three-component space whose first component spans 0 to 1 and
 * the other two -0.5 to 0.5. The forward path multiplies by rgbToLmsMatrix, takes a cube root of
 * each component, then multiplies by lmsToRgbMatrix. The reverse path clamps, applies
 * lmsToRgbInverse, cubes, then applies rgbToLmsInverse. The four matrices are built once in the
 * companion and shared by every method, and the inline 3×3 products index them column-major, so
 * elements 0, 3 and 6 weight the three inputs of the first output.
 */
package unnamed

class OklabColorSpace(name: String, model: Long, id: Int) : ColorSpace2(name, model, id) {
    companion object {
        /**
         * Product of the fixed 3×3 array and the adaptation that computeAdaptation derives from
         * the two given three-element arrays, evaluated once when the class loads.
         */
        @JvmField
        val rgbToLmsMatrix = multiplyMatrix3x3(
            floatArrayOf(0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f),
            computeAdaptation(
                ChromaticAdaptation.Standard,
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
            )
        )
        @JvmField
        val lmsToRgbMatrix = floatArrayOf(0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f)
        /**
         * The inverses are precomputed, so toXYZ, toXyPacked and toZ undo the forward matrices
         * without inverting on each call.
         */
        @JvmField
        val rgbToLmsInverse = invertMatrix3x3(rgbToLmsMatrix)
        @JvmField
        val lmsToRgbInverse = invertMatrix3x3(lmsToRgbMatrix)
    }

    /**
     * Works on v itself: the cube roots are written back into it and the same array is returned,
     * so a caller that still needs the XYZ input must copy it first.
     */
    override fun fromXYZ(v: FloatArray): FloatArray {
        transformVector3(rgbToLmsMatrix, v)
        v[0] = cubeRootApprox(v[0])
        v[1] = cubeRootApprox(v[1])
        v[2] = cubeRootApprox(v[2])
        transformVector3(lmsToRgbMatrix, v)
        return v
    }

    /**
     * These bounds match the clamps in toXYZ, toXyPacked and toZ: component 0 is 0..1 and the
     * other two are -0.5..0.5.
     */
    override fun getMaxValue(i: Int): Float {
        return if (i == 0) 1.0f else 0.5f
    }

    override fun getMinValue(i: Int): Float {
        return if (i == 0) 0.0f else -0.5f
    }

    /**
     * Runs the inverse path only as far as the first two XYZ components. It then packs the raw
     * float bits of x into the high 32 bits and those of y into the low 32, and the 4294967295L
     * mask stops a negative y from sign-extending over x.
     */
    override fun toXyPacked(f: Float, f2: Float, f3: Float): Long {
        val coerceIn = f.coerceIn(0.0f, 1.0f)
        val coerceIn2 = f2.coerceIn(-0.5f, 0.5f)
        val coerceIn3 = f3.coerceIn(-0.5f, 0.5f)
        // The clamped input feeds lmsToRgbInverse; an input of (1.2, 0.7, 0) is used as (1, 0.5,
        // 0).
        val fLmsToRgbInverse = lmsToRgbInverse[0] * coerceIn + lmsToRgbInverse[3] * coerceIn2 + lmsToRgbInverse[6] * coerceIn3
        val fLmsToRgbInverse2 = lmsToRgbInverse[1] * coerceIn + lmsToRgbInverse[4] * coerceIn2 + lmsToRgbInverse[7] * coerceIn3
        val fLmsToRgbInverse3 = lmsToRgbInverse[2] * coerceIn + lmsToRgbInverse[5] * coerceIn2 + lmsToRgbInverse[8] * coerceIn3
        // Cubing reverses the cube root taken on the forward path.
        val f4 = fLmsToRgbInverse * fLmsToRgbInverse * fLmsToRgbInverse
        val f5 = fLmsToRgbInverse2 * fLmsToRgbInverse2 * fLmsToRgbInverse2
        val f6 = fLmsToRgbInverse3 * fLmsToRgbInverse3 * fLmsToRgbInverse3
        val fLmsToRgbInverse4 = rgbToLmsInverse[0] * f4 + rgbToLmsInverse[3] * f5 + rgbToLmsInverse[6] * f6
        val fLmsToRgbInverse5 = rgbToLmsInverse[1] * f4 + rgbToLmsInverse[4] * f5 + rgbToLmsInverse[7] * f6
        return (java.lang.Float.floatToRawIntBits(fLmsToRgbInverse4).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(fLmsToRgbInverse5).toLong() and 4294967295L)
    }

    /**
     * Clamps in place first, so out-of-range input is silently limited rather than rejected; v is
     * overwritten and returned.
     */
    override fun toXYZ(v: FloatArray): FloatArray {
        v[0] = v[0].coerceIn(0.0f, 1.0f)
        v[1] = v[1].coerceIn(-0.5f, 0.5f)
        v[2] = v[2].coerceIn(-0.5f, 0.5f)
        transformVector3(lmsToRgbInverse, v)
        v[0] = v[0] * v[0] * v[0]
        v[1] = v[1] * v[1] * v[1]
        v[2] = v[2] * v[2] * v[2]
        transformVector3(rgbToLmsInverse, v)
        return v
    }

    /**
     * Follows the same steps as toXyPacked but keeps only the third XYZ component, taken from the
     * last row of rgbToLmsInverse.
     */
    override fun toZ(f: Float, f2: Float, f3: Float): Float {
        val coerceIn = f.coerceIn(0.0f, 1.0f)
        val coerceIn2 = f2.coerceIn(-0.5f, 0.5f)
        val coerceIn3 = f3.coerceIn(-0.5f, 0.5f)
        val fLmsToRgbInverse = lmsToRgbInverse[0] * coerceIn + lmsToRgbInverse[3] * coerceIn2 + lmsToRgbInverse[6] * coerceIn3
        val fLmsToRgbInverse2 = lmsToRgbInverse[1] * coerceIn + lmsToRgbInverse[4] * coerceIn2 + lmsToRgbInverse[7] * coerceIn3
        val fLmsToRgbInverse3 = lmsToRgbInverse[2] * coerceIn + lmsToRgbInverse[5] * coerceIn2 + lmsToRgbInverse[8] * coerceIn3
        val f4 = fLmsToRgbInverse * fLmsToRgbInverse * fLmsToRgbInverse
        val f5 = fLmsToRgbInverse2 * fLmsToRgbInverse2 * fLmsToRgbInverse2
        return rgbToLmsInverse[2] * f4 + rgbToLmsInverse[5] * f5 + rgbToLmsInverse[8] * (fLmsToRgbInverse3 * fLmsToRgbInverse3 * fLmsToRgbInverse3)
    }

    /**
     * Scalar form of fromXYZ(v) that allocates no array; the three resulting components, plus f4
     * and colorSpace, go to packColorHalves, which builds the returned Long.
     */
    override fun fromXYZ(f: Float, f2: Float, f3: Float, f4: Float, colorSpace: ColorSpace2): Long {
        val fRgbToLmsMatrix = rgbToLmsMatrix[0] * f + rgbToLmsMatrix[3] * f2 + rgbToLmsMatrix[6] * f3
        val fRgbToLmsMatrix2 = rgbToLmsMatrix[1] * f + rgbToLmsMatrix[4] * f2 + rgbToLmsMatrix[7] * f3
        val fRgbToLmsMatrix3 = rgbToLmsMatrix[2] * f + rgbToLmsMatrix[5] * f2 + rgbToLmsMatrix[8] * f3
        val cubeRoot = cubeRootApprox(fRgbToLmsMatrix)
        val cubeRoot2 = cubeRootApprox(fRgbToLmsMatrix2)
        val cubeRoot3 = cubeRootApprox(fRgbToLmsMatrix3)
        return packColorHalves(
            cubeRoot * lmsToRgbMatrix[0] + cubeRoot2 * lmsToRgbMatrix[3] + cubeRoot3 * lmsToRgbMatrix[6],
            cubeRoot * lmsToRgbMatrix[1] + cubeRoot2 * lmsToRgbMatrix[4] + cubeRoot3 * lmsToRgbMatrix[7],
            cubeRoot * lmsToRgbMatrix[2] + cubeRoot2 * lmsToRgbMatrix[5] + cubeRoot3 * lmsToRgbMatrix[8],
            f4,
            colorSpace
        )
    }
}
