/*
 * Loads one resource by id and turns the domain result into the detail screen's model along with a
 * list of adapter sections. A failure is passed on unchanged. On success the flat domain fields
 * are copied into a ResourceDetailView, and the ordered section list is then built from that
 * view's lists.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ResourceDetailLoader(
    val appUtils: AppUtils,
    val contentAccessResolver: ResourceContentAccessResolver,
) {

    /**
     * The source is cast to ItemSource2, so a source of any other type throws ClassCastException
     * before any fetch happens.
     */
    suspend fun loadResource(resourceId: Int): Result2<ResourceDetailWrapperView> =
        when (val domainResult = (appUtils.source as ItemSource2).fetchItem(resourceId)) {
            is Result2.Success -> {
                val basicResource = domainResult.value
                // The content access depends only on the premium flag, not on the user or the
                // format.
                val access = contentAccessResolver.resolveAccess(basicResource.premium)
                // The image's aspectRatio uses Float division. For example, 1920/1080 gives about
                // 1.78, and a height of 0 gives Infinity, or NaN when the width is also 0, instead
                // of throwing.
                val resourceDetailView = ResourceDetailView(
                    id = basicResource.id,
                    title = basicResource.name,
                    premium = basicResource.premium,
                    license = basicResource.license,
                    publishedDate = basicResource.created,
                    type = basicResource.type,
                    isAiGenerated = basicResource.isAiGenerated,
                    modelType = basicResource.modelType,
                    prompt = basicResource.prompt,
                    hasPrompt = basicResource.hasPrompt,
                    shareLink = basicResource.link,
                    isEditable = basicResource.isEditable,
                    image = ImageItem2(
                        id = basicResource.id,
                        aspectRatio = basicResource.width.toFloat() / basicResource.height,
                        url = basicResource.previewUrl,
                        width = basicResource.width,
                        height = basicResource.height,
                        premium = basicResource.premium,
                        isAiGenerated = basicResource.isAiGenerated,
                    ),
                    width = basicResource.width,
                    height = basicResource.height,
                    downloadSize = basicResource.downloadSize,
                    author = basicResource.author.toUiModel(),
                    keywords = basicResource.keywords?.map { it.toBuilder() },
                    seriesResources = basicResource.seriesResources?.map {
                        // Series items take their label from title, while related and author items
                        // below use name. Each preview is keyed by the item's own id.
                        SerieResourceView(
                            id = it.id,
                            imageView = it.image.toParams(it.id),
                            title = it.title
                        )
                    },
                    relatedResources = basicResource.relatedResources?.map {
                        SerieResourceView(
                            id = it.id,
                            imageView = it.image.toParams(it.id),
                            title = it.name
                        )
                    },
                    authorResources = basicResource.authorResources?.map {
                        SerieResourceView(
                            id = it.id,
                            imageView = it.image.toParams(it.id),
                            title = it.name
                        )
                    },
                    availableFormats = basicResource.availableFormats?.map {
                        // The size and the name are copied. The description is
                        // always empty here.
                        FormatDetailItem(
                            formatId = it.id,
                            size = it.size,
                            name = it.name,
                            description = ""
                        )
                    },
                    contentAccess = access,
                    creationIdentifier = basicResource.creationIdentifier
                )
                // The sections follow a fixed order: tags, then series, related and author
                // resources. A null or empty list adds nothing, so state can be empty.
                val state = ArrayList<DelegateAdapterItem>()
                // The keywords become clickable badges in one group that does not wrap. The group
                // is added only if it has at least one badge.
                resourceDetailView.keywords?.let { keywords ->
                    TagsGroupView(
                        tags = keywords.map { DetailBadge(text = it.title, style = BadgeStyle.CLICKABLE) },
                        wrapChips = false
                    )
                }?.takeIf { it.tags.isNotEmpty() }?.let { state.add(it) }
                resourceDetailView.seriesResources?.takeIf { it.isNotEmpty() }?.let {
                    SerieResourcesView(resourceDetailView.id, it)
                }?.let {
                    // Each non-empty resource list gets a header item with its title key first,
                    // then a SerieResourcesView tied to the resource id.
                    state.add(SectionSmallView("serie_resources_title"))
                    state.add(it)
                }
                resourceDetailView.relatedResources?.takeIf { it.isNotEmpty() }?.let {
                    state.add(SectionSmallView("related_resources_title"))
                    state.add(SerieResourcesView(resourceDetailView.id, it))
                }
                resourceDetailView.authorResources?.takeIf { it.isNotEmpty() }?.let {
                    state.add(SectionSmallView("author_resources_title"))
                    state.add(SerieResourcesView(resourceDetailView.id, it))
                }
                // The view and its sections are wrapped together, so the caller receives the
                // detail fields and the adapter list from a single result.
                Result2.Success(
                    ResourceDetailWrapperView(
                        resourceDetailView = resourceDetailView,
                        data = state,
                    ),
                )
            }

            is Result2.Failure -> domainResult
        }
}

/** A series / related / author item's preview as the screen's image item, keyed by [id]. */
private fun ImageInfo.toParams(id: Int) = ImageItem2(id = id, url = url, ratio = ratio)
