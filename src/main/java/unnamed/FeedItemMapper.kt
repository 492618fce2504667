package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Pages through the user's uploads (recent project files made by the "upload" tool) as creation
 * list items.
 */
class FeedItemMapper(
    val repository: FreepikApi
) {
    /** One page of uploads, narrowed to images or videos when [mediaType] asks for it. */
    internal suspend fun fetchPage(page: Int, mediaType: CreationType?): Result2<PageData> = tryPikasoCall {
        val fileTypes = when (mediaType) {
            CreationType.Photo -> listOf("image")
            CreationType.Video -> listOf("video")
            else -> null
        }
        val files = repository.getRecentFiles(page, PAGE_SIZE, null, listOf("upload"), fileTypes, null, null, null, null, null, null)
        PageData(items = files.data.orEmpty().mapNotNull { it.creation?.toDomain(index = page) }, pagination = null)
    }

    suspend fun mapItems(
        items: List<DelegateAdapterItem>,
        page: Int,
        exclusions: List<String>?,
        selectedIds: Set<Long>?,
        mediaType: CreationType?,
    ): Result2<List<DelegateAdapterItem>> {

        // A failed fetch is returned unchanged, and the incoming items are not emitted.
        val result = when (val result = fetchPage(page, mediaType)) {
            is Result2.Success -> result
            is Result2.Failure -> return result
        }

        // Exclusions are matched as strings against feed.id.toString(), and a null list excludes
        // nothing. Fields the feed lacks keep the list item's defaults, and isSelected is false
        // when selectedIds is null.
        val wpFeeds = result.value.items
            .filter {
                // Only Photo and Video narrow the page to the matching galleryType; null or any
                // other type keeps every item.
                when (mediaType) {
                    null -> true
                    CreationType.Photo -> it.galleryType == CreationType.Photo
                    CreationType.Video -> it.galleryType == CreationType.Video
                    else -> true
                }
            }
            .filterNot { feed -> feed.id.toString() in (exclusions ?: emptyList()) }
            .map { feed ->
                feed.toView().copy(isSelected = (selectedIds?.contains(feed.id) ?: false))
            }
        return Result2.Success(
            buildList<DelegateAdapterItem> {
                // Existing EmptyDelegateItem entries are dropped so at most one trails the list.
                // It is re-added only when this page contributed items. For example, [A, B, Empty]
                // plus page [C] gives [A, B, C, Empty], while an empty page gives [A, B].
                items.filterNot { it is EmptyDelegateItem }.let { addAll(it) }
                addAll(wpFeeds)
                if (wpFeeds.isNotEmpty()) {
                    add(EmptyDelegateItem())
                }
            }
        )
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
