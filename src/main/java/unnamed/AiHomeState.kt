package unnamed

/** What the Create tab shows: the highlighted use cases of the header and the use-case categories. */
data class AiHomeState(
    val headerUseCases: List<UseCase> = emptyList(),
    val useCasesCategories: List<SectionConfig> = emptyList(),
) {
    companion object {
        /** No header use cases and no categories. */
        @JvmField
        val EMPTY = AiHomeState()
    }
}
