package unnamed

/**
 * Interface that defines a transformation on a float value.
 */
interface FloatTransform {
    /**
     * Transforms the given float value.
     *
     * @param value The float value to be transformed.
     * @return The transformed float value.
     */
    fun transform(value: Float): Float

}
