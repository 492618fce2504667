/*
 * Holds a single constant, a default index set to zero.
 */
package unnamed

object UpscaleDefaults {
    const val DEFAULT_INDEX = 0
}
