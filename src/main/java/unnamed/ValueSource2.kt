/*
 * A layout change listener that can also report its current value, which may be null.
 */
package unnamed

interface ValueSource2 : LayoutChangeListener {
    fun currentValue(): Any?
}
