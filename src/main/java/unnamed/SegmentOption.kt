/*
 * Holds one option's label, whether it is selected, and its click handler.
 */
package unnamed

data class SegmentOption(
    val label: String,
    val selected: Boolean,
    val onClick: () -> Unit
)
