package unnamed

/**
 * Holds a single dependency; the variant byte selects no different behaviour.
 */
class ValueHolder(
    val config: SharedRepository,
    variant: Byte
)
