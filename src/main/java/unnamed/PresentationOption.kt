/*
 * Holds one selectable option: a stored value, a shown label, an enabled flag that defaults to
 * true, and an optional description.
 */
package unnamed

public data class PresentationOption(
    val value: String,
    val label: String,
    val enabled: Boolean = true,
    val description: String? = null,
)
