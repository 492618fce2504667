/*
 * Holds two Long ids; flags is a plain constructor parameter, not a property.
 */
package unnamed

class IdPair(
    val firstId: Long,
    val secondId: Long,
    flags: Int
)
