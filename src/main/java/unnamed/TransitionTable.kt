package unnamed

/**
 * Converters between the built-in color models, keyed by
 * `(second model id shl 6) or first model id`.
 */
object TransitionTable {
    @JvmField
    val transitions: IntMap<ColorConverter> = IntMap<ColorConverter>().apply {
        val primary = ColorSpaces.primary
        val identity = IdentityConverter(primary, primary, 1)
        val secondary = ColorSpaces.secondary

        // Converting the primary model to itself uses the identity converter. Its key is the id in
        // both fields, e.g. id 1 gives (1 shl 6) or 1 = 65.
        put(primary.id or (primary.id shl 6), identity)
        // Source id goes in the low 6 bits and target id in the high bits, so ids must stay below
        // 64 to keep keys distinct.
        put(
            (secondary.id shl 6) or primary.id,
            ColorConverter(primary, secondary, 0)
        )
        put(
            (primary.id shl 6) or secondary.id,
            ColorConverter(secondary, primary, 0)
        )
    }
}
