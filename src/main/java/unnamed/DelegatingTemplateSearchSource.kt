/*
 * Implements TemplateSearchSource by forwarding each call to a TemplateSearchApi. It converts
 * MediaType3 with getApiValue() and returns the API's result unchanged.
 */
package unnamed

class DelegatingTemplateSearchSource(val delegate: TemplateSearchApi) : TemplateSearchSource {

    override suspend fun fetchSuggestions(mediaType: MediaType3) = delegate.getSuggestions(mediaType.getApiValue())

    override suspend fun fetchCount(mediaType: MediaType3) = delegate.getCount(mediaType.getApiValue())

    override suspend fun fetchFilters(mediaType: MediaType3) = delegate.getFilters(mediaType.getApiValue())

    override suspend fun searchTemplates(text: String, mediaType: MediaType3) =
        delegate.search(text, mediaType.getApiValue())

    /**
     * Uses the same text and media conversion as searchTemplates, but is routed to getPage.
     */
    override suspend fun fetchPage(text: String, mediaType: MediaType3) =
        delegate.getPage(text, mediaType.getApiValue())

}
