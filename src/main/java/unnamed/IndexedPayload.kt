/*
 * Immutable holder pairing an integer kind and start and end positions with nullable data of any
 * type.
 */
package unnamed

class IndexedPayload(
    val kind: Int,
    val start: Int,
    val end: Int,
    val data: Any?,
)
