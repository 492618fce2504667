package unnamed

/** One prompt template of GET prompt-templates, as PromptTemplatesSuspendLambda keeps it. */
data class PromptTemplateItem(
    val prompt: String,
    val isPremium: Int,
    val styles: Map<String, String>?,
)
