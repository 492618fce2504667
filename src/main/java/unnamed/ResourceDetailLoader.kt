package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceDetailLoader(
    val appUtils: AppUtils,
    val contentAccessResolver: ResourceContentAccessResolver,
) {

    /**
     * Returns a failed fetch unchanged. On success it builds the detail view, then an ordered list
     * of sections for the screen.
     */
    suspend fun loadResource(resourceId: Int): Outcome<ResourceDetailWrapperView> =
        when (val domainResult = (appUtils.source as ItemSource2).fetchItem(resourceId)) {
            is Outcome.Success -> {
                val basicResource = domainResult.value
                val access = contentAccessResolver.resolveAccess(basicResource.premium)
                val resourceDetailView = ResourceDetailView(
                    id = basicResource.id,
                    name = basicResource.name,
                    premium = basicResource.premium,
                    license = basicResource.license,
                    created = basicResource.created,
                    type = basicResource.type,
                    isAiGenerated = basicResource.isAiGenerated,
                    modelType = basicResource.modelType,
                    prompt = basicResource.prompt,
                    hasPrompt = basicResource.hasPrompt,
                    link = basicResource.link,
                    isEditable = basicResource.isEditable,
                    imageItem = ImageItem2(
                        id = basicResource.id,
                        aspectRatio = basicResource.width.toFloat() / basicResource.height,
                        placeholder = basicResource.previewUrl,
                        width = basicResource.width,
                        height = basicResource.height,
                        premium = basicResource.premium,
                        isAiGenerated = basicResource.isAiGenerated,
                    ),
                    width = basicResource.width,
                    height = basicResource.height,
                    downloadSize = basicResource.downloadSize,
                    author = basicResource.author.toBasic(),
                    keywordsText = basicResource.keywordsText,
                    keywords = basicResource.keywords?.map { it.toBuilder() },
                    seriesResources = basicResource.seriesResources?.map {
                        // Series, related and author items are mapped the same way, and each image
                        // is keyed by its item id.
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
                            title = it.title
                        )
                    },
                    authorResources = basicResource.authorResources?.map {
                        SerieResourceView(
                            id = it.id,
                            imageView = it.image.toParams(it.id),
                            title = it.title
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
                    access = access,
                    creationIdentifier = basicResource.creationIdentifier
                )
                // Sections are added in a fixed order: tags, series, related, then author
                // resources.
                val state = UiHelpers.createNullState()
                // The tags group is added only when keywords are present and non-empty.
                resourceDetailView.keywords?.let { keywords ->
                    TagsGroupItem(
                        tags = keywords.map { DetailBadge(text = it.name, style = BadgeStyle.CLICKABLE) },
                        openFilterScreen = false
                    )
                }?.takeIf { it.tags.isNotEmpty() }?.let { state.add(it) }
                // The series header is added only together with a non-empty series list, so a
                // header never appears without its items.
                resourceDetailView.seriesResources?.takeIf { it.isNotEmpty() }?.let {
                    SerieResourcesView(resourceDetailView.id, it)
                }?.let {
                    state.add(SectionSmallItem("serie_resources_title"))
                    state.add(it)
                }
                resourceDetailView.relatedResources?.takeIf { it.isNotEmpty() }?.let {
                    state.add(SectionSmallItem("related_resources_title"))
                    state.add(SerieResourcesView(resourceDetailView.id, it))
                }
                resourceDetailView.authorResources?.takeIf { it.isNotEmpty() }?.let {
                    state.add(SectionSmallItem("author_resources_title"))
                    state.add(SerieResourcesView(resourceDetailView.id, it))
                }
                Outcome.Success(
                    ResourceDetailWrapperView(
                        resourceDetail = resourceDetailView,
                        state = state.build(),
                    ),
                )
            }

            is Outcome.Failure -> domainResult
        }
}
