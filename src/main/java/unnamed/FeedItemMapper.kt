package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FeedItemMapper(
    val repository: FeedRepository
) {
    suspend fun mapItems(
        items: List<DelegateAdapterItem>,
        page: Int,
        exclusions: List<String>?,
        selectedIds: Set<Long>?,
        mediaType: CreationType?,
    ): Result2<List<DelegateAdapterItem>> {

        // A failed fetch is returned unchanged, and the incoming items are not emitted.
        val result = when (val result = repository.fetchPage(page, mediaType)) {
            is Result2.Success -> result
            is Result2.Failure -> return result
        }

        // Exclusions are matched as strings against feed.id.toString(), and a null list excludes
        // nothing. Fields the feed lacks get fixed empty defaults, and isSelected is false when
        // selectedIds is null.
        val wpFeeds = result.data.items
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
                CreationView(
                    id = feed.id,
                    likeId = null,
                    prompt = feed.prompt,
                    preview = feed.preview,
                    url = feed.url,
                    firstFrameUrl = null,
                    tool = feed.tool,
                    motionLabel = null,
                    height = feed.height,
                    aspectRatio = feed.aspectRatio,
                    mode = feed.mode,
                    publicId = null,
                    accountId = null,
                    nickname = null,
                    profileImageUrl = null,
                    positionX = null,
                    positionY = null,
                    galleryType = feed.galleryType,
                    isNsfw = feed.nsfw,
                    isLiteMode = feed.isLiteMode,
                    status = feed.status,
                    imageUrl = null,
                    aspect = 0,
                    errorMessage = feed.errorMessage,
                    page = feed.page,
                    title = feed.title,
                    profileThumbnailUrl = null,
                    firstFrameThumbnailUrl = null,
                    firstFrameVideoThumbUrl = null,
                    trimDuration = 0f,
                    videoUrlUpscaled = null,
                    isSelected = (selectedIds?.contains(feed.id) ?: false),
                    isFiltered = false,
                    isFirstFrameVideo = false,
                    folderReference = feed.folderReference,
                    keyframes = feed.keyframes,
                    videoSourceCreationId = 0,
                    isUpscaledVideo = false,
                    waitingPosition = 0,
                    isWaiting = false,
                    conversationId = null,
                    assetsData = null,
                    assetUrls = null,
                    imageDimension = null,
                    enableSearchByImage = null,
                    appWorkflow = feed.appWorkflow,
                    userVote = null,
                    embedUrl = null,
                    orientation = null,
                    ancestors = null,
                    duplicatable = false,
                    slug = null,
                    createdAt = feed.createdAt,
                    waveform = feed.waveformUrl,
                    isVote = false,
                    appWorkflows = null,
                )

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
}
