/*
 * Declares read-only total, index and count values, plus a Slot pairing an optional entry with an
 * index.
 */
package unnamed

interface CountSource {
    val total: Int
    val index: Int
    val count: Int
    class Slot(val value: CountGroup.Entry?, val index: Int)
}
