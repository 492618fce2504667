/*
 * Declares one factory that builds a ChipsHolder from a MeasureInput and a Long.
 */
package unnamed

interface BitmapSizeProvider {
    fun create(size: MeasureInput, input: Long): ChipsHolder
}
