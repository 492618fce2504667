/*
 * Template data operations that each take a continuation and return Any?, so an implementation can
 * either return its result directly or signal suspension, as SearchQueryChangedContinuation
 * expects from searchTemplates.
 */
package unnamed

interface TemplateSearchSource {
    fun fetchPage(
        query: String,
        type: MediaType3,
        continuation: TemplatesLoadContinuation
    ): Any?

    fun fetchFilters(type: MediaType3, continuation: TemplateFiltersContinuation): Any?

    fun fetchCount(type: MediaType3, continuation: TemplatesLoadContinuation): Any?

    fun searchTemplates(
        query: String,
        type: MediaType3,
        continuation: SearchQueryChangedContinuation
    ): Any?

    fun fetchSuggestions(type: MediaType3, continuation: TemplatesLoadContinuation): Any?
}
