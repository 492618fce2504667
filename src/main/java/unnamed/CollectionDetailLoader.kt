/*
 * Loads one video detail by id and turns the response into a view wrapper for the detail screen. A
 * failed fetch is returned unchanged. A successful one is mapped through the access resolver and
 * toDetails, then assembled into ordered adapter sections plus video options, first preview, first
 * thumbnail and a license label. A null response still ends as a success, carrying null.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import javax.inject.Inject

class CollectionDetailLoader @Inject constructor(
    private val contentRepository: VideoDetailSource,
    private val accessMapper: ResourceContentAccessResolver
) {
    suspend fun loadDetail(
        id: Int
    ): Result2<VideoDetailViewWrapper?> {
        return when (val result = contentRepository.fetchDetail(id)) {
            is Result2.Failure -> result

            is Result2.Success -> {
                val response = result.value

                // The premium flag arrives as an int, and only the value 1 counts as premium; a
                // null response is resolved as non-premium.
                val contentAccess = accessMapper.resolveAccess(response?.premium == 1)
                val uiModel = response?.toDetails(contentAccess)

                val dt = uiModel?.let { model ->
                    val sections = buildList<DelegateAdapterItem> {
                        add(model.author)
                        add(TitleItem(model.title))
                        // Tags become clickable badges with no deeplink; null or empty tags add no
                        // group at all.
                        if (!model.tags.isNullOrEmpty()) {
                            add(
                                TagsGroupItem(
                                    tags = model.tags.map { tag ->
                                        DetailBadge(
                                            text = tag.title,
                                            openDeeplink = null,
                                            style = BadgeStyle.CLICKABLE
                                        )
                                    }
                                )
                            )
                        }

                        // The header key is added only together with a non-empty carousel, so a
                        // null or empty related list adds neither.
                        model.related?.takeIf { it.isNotEmpty() }?.let { related ->
                            add(SectionSmallItem("related_resources_title"))
                            add(
                                RelatedVideosItem(
                                    videos = related.map { video ->
                                        VideoRelatedItem(
                                            videoId = video.videoId,
                                            resourceTitle = video.title,
                                            thumbnailLink = video.thumbnails,
                                            previewLink = video.previews,
                                            contentAccess = video.access
                                        )
                                    }
                                )
                            )
                        }
                    }

                    val options = model.videoOptions.orEmpty()
                    val previewUrl = model.previews.firstOrNull()
                    // A missing thumbnail falls back to an empty string, while a missing preview
                    // stays null.
                    val thumbUrl = model.thumbnails.firstOrNull()?.url.orEmpty()
                    // The label comes from the mapped model's premium flag, not the raw int used
                    // above for access.
                    val type = if (model.premium) "premium" else "freemium"

                    VideoDetailViewWrapper(
                        data = sections,
                        videoView = model,
                        options = options.map { it.toVideoOptionItem(model.premium) },
                        tools = emptyList(),
                        previewView = previewUrl,
                        licenseType = type,
                        thumbnail = thumbUrl
                    )
                }

                // A null response gives a null wrapper here, so callers get Success(null) rather
                // than a failure.
                Result2.Success(dt)
            }
        }
    }
}
