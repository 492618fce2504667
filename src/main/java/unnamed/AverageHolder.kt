/*
 * Holds a list and a Float that AverageInitializer computes lazily, on first read.
 */
package unnamed

class AverageHolder(val items: ArrayList<*>) {

    val average: Float by lazy(LazyThreadSafetyMode.PUBLICATION, AverageInitializer(this, 14.toByte()))

}
