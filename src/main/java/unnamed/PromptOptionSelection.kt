/*
 * Holds chosen option indices, as a duplicate-free set, plus custom text; both default empty.
 */
package unnamed

data class PromptOptionSelection(
    val selectedIndices: Set<Int> = emptySet(),
    val customText: String = ""
)
