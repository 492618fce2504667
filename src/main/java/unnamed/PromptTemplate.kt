/*
 * Holds a prompt, an integer isPremium value and an optional map of string styles.
 */
package unnamed

data class PromptTemplate(
    val prompt: String,
    val isPremium: Int,
    val styles: Map<String, String>?,
)
