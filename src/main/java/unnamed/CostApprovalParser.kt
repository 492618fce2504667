package unnamed

/**
 * Utility object for parsing the approval status from a message text.
 */
object CostApprovalParser {

    /**
     * The whole text must match, e.g. "Cost approved for 3 images. Proceed."; other text returns
     * null.
     */
    private val costApprovalPattern = Regex("^Cost approved for .+\\. Proceed\\.$")

    fun parseApprovalStatus(text: String): ApprovalResult? {
        return when {
            text == "Generation cancelled." -> ApprovalResult.CANCELLED
            costApprovalPattern.matches(text) -> ApprovalResult.APPROVED
            else -> null
        }
    }
}
