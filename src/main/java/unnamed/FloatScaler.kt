/*
 * Function interface mapping a float to another; lambdas can implement it.
 */
package unnamed

fun interface FloatScaler {

    fun scale(value: Float): Float
}
