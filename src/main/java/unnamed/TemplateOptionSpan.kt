/*
 * Holds an option group's text span from start to end with its options and selection; copies share
 * the same mutable selectedIndices set.
 */
package unnamed

data class TemplateOptionSpan(
    val groupIndex: Int,
    val start: Int,
    val end: Int,
    val selectedText: String,
    val options: List<String>,
    val selectedIndices: MutableSet<Int>,
    val customText: String,
    val displayText: String? = null
) {
    /**
     * Creates a copy with updated display text.
     */
    fun withDisplayText(newDisplayText: String?): TemplateOptionSpan = copy(displayText = newDisplayText)
}
