/*
 * Wraps a string that toString returns unchanged; DEFAULT_VALUE holds createIntState(0).
 */
package unnamed

class TextValue(val text: String) {
    override fun toString() = text

    companion object {
        val DEFAULT_VALUE = createIntState(0)
    }
}
