package unnamed

/**
 * Reads the fixed replies the agent screen sends for cost and spaces-run prompts
 * ("Cost approved for X. Proceed.", "Run approved. Proceed.", "Generation cancelled.", "Run cancelled.").
 */
object ApprovalParser {
    /** Null when the text is not one of those replies. */
    fun parse(text: String): ApprovalResult? = when {
        text == "Run approved. Proceed." ||
            text.startsWith("Cost approved for ") && text.endsWith(". Proceed.") -> ApprovalResult.APPROVED
        text == "Run cancelled." || text == "Generation cancelled." -> ApprovalResult.CANCELLED
        else -> null
    }
}
