package unnamed

import kotlin.math.abs

object ColorTransforms {

    /**
     * Adapts an RGB color space to the reference white point; other color spaces are returned
     * unchanged.
     *
     * @param colorSpace The color space to transform.
     * @return The transformed color space.
     */
    @JvmStatic
    fun normalizeColorSpace(colorSpace: ColorSpace2): ColorSpace2 {
        val referenceWhitePoint = ColorSpaceConstants.referenceWhitePoint
        if (colorSpace.model == ColorModel.RGB) {
            // This cast relies on every RGB-model color space being an RgbColorSpace; any other
            // class with that model throws ClassCastException here.
            colorSpace as RgbColorSpace
            val whitePoint = colorSpace.whitePoint
            // White points within 0.001 on both x and y count as equal, and the color space is
            // then returned unchanged.
            if (!isSameWhitePoint(whitePoint, referenceWhitePoint)) {
                val referenceXyz = referenceWhitePoint.toArray()
                // computeAdaptation overwrites both arrays it is given with cone responses.
                val dstTransform = computeAdaptation(
                    ChromaticAdaptation.BRADFORD.matrix,
                    whitePoint.toArray(), referenceXyz
                )
                // Matrices are column-major, so this is adaptation × transform: the adaptation is
                // applied after the existing transform.
                val newTransform = multiplyMatrix3x3(dstTransform, colorSpace.transform)
                return RgbColorSpace(
                    colorSpace.name,
                    colorSpace.primaries,
                    referenceWhitePoint,
                    newTransform,
                    colorSpace.transferFunction,
                    colorSpace.inverseTransferFunction,
                    colorSpace.min,
                    colorSpace.max,
                    colorSpace.lut,
                    -1,
                )
            }
        }
        return colorSpace
    }

    /**
     * Computes a chromatic adaptation matrix.
     *
     * @param chromaticAdaptationTransform The chromatic adaptation method.
     * @param srcWhitePoint The source white point as [x, y, z]; transformed in place.
     * @param dstWhitePoint The destination white point as [x, y, z]; transformed in place.
     * @return The resulting transformation matrix as a FloatArray.
     */
    @JvmStatic
    fun computeAdaptation(
        chromaticAdaptationTransform: FloatArray,
        srcWhitePoint: FloatArray,
        dstWhitePoint: FloatArray
    ): FloatArray {
        // transformVector3 writes into its argument, so after these calls srcWhitePoint and
        // dstWhitePoint hold cone responses rather than XYZ.
        val coneResponseSrc = transformVector3(chromaticAdaptationTransform, srcWhitePoint)
        val coneResponseDst = transformVector3(chromaticAdaptationTransform, dstWhitePoint)

        // A zero component in the source response yields Infinity or NaN rather than an exception.
        val coneResponseRatio = floatArrayOf(
            coneResponseDst[0] / coneResponseSrc[0],
            coneResponseDst[1] / coneResponseSrc[1],
            coneResponseDst[2] / coneResponseSrc[2]
        )

        // Scale the transform by the cone response ratios and map back with its inverse.
        val inverse = invertMatrix3x3(chromaticAdaptationTransform)
        val m = chromaticAdaptationTransform
        // In the column-major layout, element i lies in row i % 3, so this is diag(ratio) × M. The
        // returned matrix is therefore M⁻¹ × diag(ratio) × M.
        val scaled = floatArrayOf(
            m[0] * coneResponseRatio[0],
            m[1] * coneResponseRatio[1],
            m[2] * coneResponseRatio[2],
            m[3] * coneResponseRatio[0],
            m[4] * coneResponseRatio[1],
            m[5] * coneResponseRatio[2],
            m[6] * coneResponseRatio[0],
            m[7] * coneResponseRatio[1],
            m[8] * coneResponseRatio[2]
        )

        return multiplyMatrix3x3(inverse, scaled)
    }

    /**
     * Checks if two white points are approximately equal.
     *
     * @param whitePoint1 The first white point.
     * @param whitePoint2 The second white point.
     * @return True if the white points are approximately equal, false otherwise.
     */
    @JvmStatic
    fun isSameWhitePoint(whitePoint1: WhitePoint, whitePoint2: WhitePoint): Boolean {
        if (whitePoint1 === whitePoint2) {
            return true
        }

        return abs(whitePoint1.x - whitePoint2.x) < 0.001f && abs(whitePoint1.y - whitePoint2.y) < 0.001f
    }

    /**
     * Applies a 3x3 matrix transformation to a 3-element vector in place.
     *
     * @param matrix The 3x3 matrix as a FloatArray (9 elements).
     * @param vector The 3-element vector as a FloatArray.
     * @return The transformed vector as a FloatArray.
     */
    @JvmStatic
    fun transformVector3(matrix: FloatArray, vector: FloatArray): FloatArray {
        // Inputs that are too short come back unchanged instead of throwing.
        if (matrix.size < 9 || vector.size < 3) return vector
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        // The layout is column-major: matrix[0], [3] and [6] form the first row.
        vector[0] = x * matrix[0] + y * matrix[3] + z * matrix[6]
        vector[1] = x * matrix[1] + y * matrix[4] + z * matrix[7]
        vector[2] = x * matrix[2] + y * matrix[5] + z * matrix[8]
        return vector
    }

    /**
     * Multiplies two 3x3 matrices.
     *
     * @param matA The first 3x3 matrix as a FloatArray (9 elements).
     * @param matB The second 3x3 matrix as a FloatArray (9 elements).
     * @return The resulting 3x3 matrix, all zeros if either input is too short.
     */
    @JvmStatic
    fun multiplyMatrix3x3(matA: FloatArray, matB: FloatArray): FloatArray {
        val result = FloatArray(9)
        // If either input is too short, the result is an all-zero matrix.
        if (matA.size < 9 || matB.size < 9) return result
        result[0] = matA[0] * matB[0] + matA[3] * matB[1] + matA[6] * matB[2]
        result[1] = matA[1] * matB[0] + matA[4] * matB[1] + matA[7] * matB[2]
        result[2] = matA[2] * matB[0] + matA[5] * matB[1] + matA[8] * matB[2]
        result[3] = matA[0] * matB[3] + matA[3] * matB[4] + matA[6] * matB[5]
        result[4] = matA[1] * matB[3] + matA[4] * matB[4] + matA[7] * matB[5]
        result[5] = matA[2] * matB[3] + matA[5] * matB[4] + matA[8] * matB[5]
        result[6] = matA[0] * matB[6] + matA[3] * matB[7] + matA[6] * matB[8]
        result[7] = matA[1] * matB[6] + matA[4] * matB[7] + matA[7] * matB[8]
        result[8] = matA[2] * matB[6] + matA[5] * matB[7] + matA[8] * matB[8]
        return result
    }

    /**
     * Inverts a 3x3 matrix.
     *
     * @param matrix The 3x3 matrix as a FloatArray.
     * @return The inverted 3x3 matrix as a FloatArray.
     */
    @JvmStatic
    fun invertMatrix3x3(matrix: FloatArray): FloatArray {
        val cofactor00 = matrix[4] * matrix[8] - matrix[7] * matrix[5]
        val cofactor01 = matrix[7] * matrix[2] - matrix[1] * matrix[8]
        val cofactor02 = matrix[1] * matrix[5] - matrix[4] * matrix[2]

        // There is no size check, so fewer than nine elements throws
        // ArrayIndexOutOfBoundsException. A singular matrix gives det 0, and the divisions then
        // produce Infinity or NaN entries.
        val det = matrix[0] * cofactor00 + matrix[3] * cofactor01 + matrix[6] * cofactor02

        // The result is sized like the input, but only its first nine entries are written.
        val result = FloatArray(matrix.size)
        result[0] = cofactor00 / det
        result[1] = cofactor01 / det
        result[2] = cofactor02 / det
        result[3] = (matrix[6] * matrix[5] - matrix[3] * matrix[8]) / det
        result[4] = (matrix[0] * matrix[8] - matrix[6] * matrix[2]) / det
        result[5] = (matrix[3] * matrix[2] - matrix[0] * matrix[5]) / det
        result[6] = (matrix[3] * matrix[7] - matrix[6] * matrix[4]) / det
        result[7] = (matrix[6] * matrix[1] - matrix[0] * matrix[7]) / det
        result[8] = (matrix[0] * matrix[4] - matrix[3] * matrix[1]) / det
        return result
    }

    /**
     * Creates a transform from one color space to another.
     *
     * @param source The source color space.
     * @param destination The destination color space.
     * @return A [ColorTransform] for converting between the two color spaces.
     */
    @JvmStatic
    fun createTransform(source: ColorSpace2, destination: ColorSpace2): ColorTransform {
        // This is an identity comparison, so two equal but distinct instances take one of the
        // other branches.
        return if (source === destination) {
            Identity(source, source, 1)
        } else if (source.model == ColorModel.RGB && destination.model == ColorModel.RGB) {
            // Both casts assume that the RGB model implies RgbColorSpace.
            ColorTransform.Rgb(source as RgbColorSpace, destination as RgbColorSpace)
        } else {
            ColorTransform(source, destination, 0)
        }
    }
}
