/*
 * Declares one operation that maps a Double to another Double.
 */
package unnamed

interface DoubleTransform {
    fun apply2(value: Double): Double
}
