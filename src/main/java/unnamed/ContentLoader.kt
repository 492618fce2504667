/*
 * Loads one page of video-editor projects for the current folder and appends them to the list
 * already shown. loadItems reads the folder once from the flow repository, fetches the page and
 * maps each project to a ProjectView. It then rebuilds the list with one trailing
 * EmptyDelegateItem when another page may exist. toErrorMessage turns an ApiError into user-facing
 * text.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.first

internal class ContentLoader(
    private val remoteSource: FetchManager,
    private val tokenProvider: FlowRepository,
    private val resources: ResourceProvider
) {

    /**
     * Known error kinds map to their own string resources, a MessageError shows its own message,
     * and any other kind falls back to a generic message.
     */
    fun ApiError.toErrorMessage(): String {
        return when (this) {
            is ApiError.NetworkError -> resources.getString(R.string.error_network_error)
            is ApiError.Unauthorized -> resources.getString(R.string.error_unauthorized)
            is ApiError.RateLimit -> resources.getString(R.string.error_rate_limit)
            is ApiError.MessageError -> message
            else -> resources.getString(R.string.generic_error_message)
        }
    }

    suspend fun loadItems(layers: List<DelegateAdapterItem>, page: Int): Result2<List<Any>> {
        // Only the first emitted value is used. A null folder gives an empty reference (all the
        // user's recent files).
        val collection = tokenProvider.fetch().first()

        val folderReference = collection?.reference ?: ""

        return when (
            val result = remoteSource.fetchVideoCompositions(
            pageIndex = page,
            type = ContentTypeInfo.VIDEO_EDITOR.value,
            folderId = folderReference
        )
        ) {
            is Result2.Success -> {
                val newSessions: List<ProjectView> = result.value.data.map { project ->
                    ProjectView(
                        id = project.id,
                        identifier = project.identifier,
                        name = project.name,
                        preview = project.preview,
                        videoUrl = project.videoUrl,
                        projectUrl = project.projectUrl,
                        width = project.width,
                        height = project.height,
                        duration = project.duration,
                        family = project.family,
                        createdAt = project.createdAt,
                        dateForHumans = project.dateForHumans,
                        nsfw = project.nsfw,
                        status = project.status,
                        media = project.media?.map { Media(it.type, it.url, it.uuid, it.createdAt) },
                        page = project.page
                    )
                }

                // A full page means more may follow: with perPage 20, a page of 20 sets hasMore
                // and a page of 12 does not. Missing metadata assumes 50 per page, and an empty
                // page never sets it.
                val hasMore = newSessions.isNotEmpty() && newSessions.size >= (result.value.meta?.perPage ?: 50)

                val listImmutable = buildList<DelegateAdapterItem> {
                    // Every old EmptyDelegateItem is removed before appending, so the list ends
                    // with at most one, placed after the newest items.
                    val current = layers.filter { it !is EmptyDelegateItem }

                    addAll(current)
                    addAll(newSessions)

                    if (hasMore) {
                        add(EmptyDelegateItem())
                    }
                }

                // The success value is the whole combined list, not just the new page; a failure
                // is passed back unchanged.
                Result2.Success(
                    value = listImmutable
                )
            }
            is Result2.Failure -> result
        }
    }

}
