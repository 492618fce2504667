/*
 * Carries one workflow run's identifiers and placeholder creations, and lists their distinct
 * non-blank families.
 */
package unnamed

data class AppRunResult(
    val family: String,
    val workflowRunSqid: String,
    val workflowAppSqid: String,
    val workflowAppName: String,
    val expectedGenerationTime: Int?,
    val placeholders: ArrayList<Creation>
) {
    /**
     * Null or blank families are dropped, and first-occurrence order is kept.
     */
    fun getPlaceholderNames(): List<String> = placeholders.map { creation ->
        creation.family?.takeUnless { it.isBlank() }
    }.filterNotNull().distinct()
}
