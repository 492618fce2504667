package unnamed

/**
 * One effect picked for a generation, as the options and references screens keep it: its
 * category and type ("framing" marks a camera effect), its label and text, and whether the
 * user's plan locks it.
 */
data class EffectItem(
    val category: String = "",
    val label: String = "",
    val text: String = "",
    val type: String = "",
    val isLocked: Boolean = false,
)
