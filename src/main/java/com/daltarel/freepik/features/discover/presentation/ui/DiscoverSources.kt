package com.daltarel.freepik.features.discover.presentation.ui

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import suggestions.LocaleProvider
import unnamed.EventsController
import unnamed.PublicApi
import unnamed.Result2
import unnamed.safeApiCall

/**
 * The discover tab's keywords: the stock home's categories (GET v1/home, first page), each by its
 * English keyword, under the section header.
 */
class KeywordDataSource(private val api: PublicApi, private val locale: LocaleProvider) {

    suspend operator fun invoke(): Result2<List<DelegateAdapterItem>> = safeApiCall {
        val keywords = api.getHome(credential = "", lang = locale.locale().value, page = 1).data?.categories.orEmpty()
            .mapNotNull { it.keyword?.takeIf(String::isNotBlank) ?: it.title?.takeIf(String::isNotBlank) }
            .distinct()
        if (keywords.isEmpty()) emptyList() else listOf(DiscoverHeaderItem(R.string.discover_keywords_title), KeywordsItem(keywords))
    }
}

/**
 * The discover tab's authors: the authors of the latest stock resources (GET v1/resources, first
 * page), at most [MAX_AUTHORS], each as its lead resource (a section) then the author with the
 * rest of their resources, under the section header.
 */
class DiscoverDataSource(private val api: PublicApi, private val locale: LocaleProvider) {

    suspend operator fun invoke(): Result2<List<DelegateAdapterItem>> = safeApiCall {
        val results = api.searchResources(locale.locale().value, null, 1, PAGE_SIZE, emptyMap(), null).data.orEmpty()
        val byAuthor = results.groupBy { it.author.id }.entries.take(MAX_AUTHORS)
        if (byAuthor.isEmpty()) return@safeApiCall emptyList()
        buildList {
            add(DiscoverHeaderItem(R.string.discover_authors_title))
            byAuthor.forEach { (_, resources) ->
                val items = resources.map { DiscoverResource(it.id, it.title, it.image.source.url, it.image.source.width, it.image.source.height) }
                val author = resources.first().author
                add(SectionItem(items.first()))
                add(AuthorItem(author.id, author.name.orEmpty(), author.avatar.orEmpty(), items.drop(1)))
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 40
        const val MAX_AUTHORS = 5
    }
}

/** The discover tab's screen events, kept in the app's event log. */
class DiscoverEventsHandler(private val events: EventsController) {

    fun onScreenShown() = events.trackScreen(SCREEN)

    fun onErrorShown(message: String) = events.track("error_shown", mapOf("screen" to SCREEN, "message" to message))

    private companion object {
        const val SCREEN = "discover"
    }
}
