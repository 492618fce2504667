/*
 * Groups the creations, header use cases and category sections for one home screen, all empty by
 * default, with one shared empty instance.
 */
package unnamed

data class AiHome (
    val myCreations: List<Creation> = emptyList(),
    val headerUseCases: List<UseCase> = emptyList(),
    val useCasesCategories: List<SectionConfig> = emptyList()
) {
    companion object {
        val EMPTY = AiHome()
    }
}
