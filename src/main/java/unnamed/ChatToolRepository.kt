/*
 * Turns use cases from the injected sources into tool chips, tool sections and image items for
 * display. loadTools fetches every item from itemsSource and keeps only the ids buildTool
 * recognizes. It then appends an upscaler entry read from section 8 of contentRepository.
 * buildSections and mapToImages map UseCase lists to UseCaseView, and each item gets its access
 * state from toolSource via isToolEnabled. createToolItem builds a ToolSection from resource ids
 * and a route. The class keeps no mutable state, so the methods can be called in any order.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ChatToolRepository(
    private val toolSource: ResourceAccessResolver,
    val resourceProvider: ResourceProvider,
    private val contentRepository: ContentRepository,
    private val itemsSource: ItemSource2
) {

    /**
     * The result is true only for a premium tool whose id is not "edit_with_ia". For example, a
     * premium "bg_remover" gives true, while a premium "edit_with_ia" or any non-premium tool
     * gives false; resolveAccess receives this flag.
     */
    private fun isToolEnabled(tool: UseCase): Boolean {
        return tool.isPremium &&
            tool.id != "edit_with_ia"
    }

    suspend fun loadTools(): List<ToolItem> {
        // A failed fetch gives no base tools, but the upscaler can still be returned alone. Ids
        // that buildTool does not know map to null and are dropped by mapNotNull.
        val baseTools = when (val result = itemsSource.fetchAll()) {
            is Result2.Success -> result.value.mapNotNull { buildTool(it) }
            is Result2.Failure -> emptyList()
        }

        val upscalerTool = loadUpscalerTool()
        // Base tools keep their fetched order, and the upscaler, when found, always comes last.
        return buildList {
            addAll(baseTools)
            if (upscalerTool != null) {
                add(upscalerTool)
            }
        }
    }

    suspend fun loadToolsResult(): UseImageChipsItem {
        val toolsResult = loadTools()

        return UseImageChipsItem(toolsResult)
    }

    private suspend fun loadUpscalerTool(): ToolItem? {
        // The result is null when section 8 is absent, when it yields no entity, or when that
        // entity has no use case.
        val upscaleTool = findUpscalerImage() ?: return null
        return ToolItem(
            useCaseView = upscaleTool,
            title = upscaleTool.title,
            icon = R.drawable.ic_upscaler,
            type = EditorToolType.UPSCALER
        )
    }

    private suspend fun findUpscalerImage(): UseCaseView? {
        // The upscaler tool is taken from the section with id 8.
        val section = contentRepository.dataSource.fetchItems().firstOrNull { it.id == 8 }
        val sectionEntity = section?.toEntity() ?: return null
        val imageTool = sectionEntity.useCase ?: return null
        // A use case without a background borrows the section cover URL as both url and preview,
        // with type "image". If the cover URL is also null, the use case is returned unchanged
        // with no background.
        if (imageTool.background == null) {
            val imageUrl = sectionEntity.coverUrl
            if (imageUrl != null) {
                return imageTool.copy(background = BackgroundView("image", imageUrl, imageUrl))
            }
        }
        return imageTool
    }

    suspend fun buildSections(sections: List<SectionConfig>): List<UseCasesByCategoryItem> {
        return buildList {
            sections.forEachIndexed { index, cfg ->
                val title = if (index == 0 && cfg.title.isNullOrEmpty()) {
                    resourceProvider.getString(R.string.use_image_try_these)
                } else {
                    cfg.title ?: ""
                }

                add(
                    UseCasesByCategoryItem(
                        title = title,
                        heightScale = 1f,
                        buttonAspectRatio = "1:1",
                        useCases = cfg.useCases?.map { tool -> buildSectionItem(tool, cfg) }
                    )
                )
            }
        }
    }

    suspend fun mapToImages(tools: List<UseCase>): List<UseCaseView> {
        return tools.map { buildImageItem(it) }
    }

    fun createToolItem(
        toolId: String,
        icon: Int,
        titleRes: Int,
        route: String,
        backgroundUrl: ResourceContentAccess,
        previewUrl: ImageMetadata,
        typeUrl: String?,
        backgroundTypeUrl: String?
    ): ToolSection {
        val title = resourceProvider.getString(titleRes)
        // configParams is null only when both inputs are null. Otherwise it is built, and either
        // field inside it may still be null.
        val imageContentAccess = if (typeUrl == null && backgroundTypeUrl == null) {
            null
        } else {
            ImageContentAccess(
                inputPrompt = typeUrl,
                inputUsage = backgroundTypeUrl
            )
        }
        return ToolSection(
            id = toolId,
            iconRes = icon,
            title = title,
            type = ToolSection.Type.TOOL,
            useCase = UseCaseView(
                id = toolId,
                title = title,
                resourceContentAccess = backgroundUrl,
                deepLink = "exampleapp://app.example/$route",
                imageMetadata = previewUrl,
                configParams = imageContentAccess
            )
        )
    }

    private suspend fun buildTool(tool: UseCase): ToolItem? {
        // An unlisted id returns null here, which drops the tool from loadTools. Icon and type are
        // chosen from the same ids, and "create_image_from_text" takes the IMAGE type through the
        // else branch below.
        val icon = when (tool.id) {
            "video_generator" -> R.drawable.ic_video_generator
            "bg_remover" -> R.drawable.ic_bg_remover
            "edit_with_ia" -> R.drawable.ic_edit_ai
            "create_image_from_text" -> R.drawable.ic_image_generation
            else -> return null
        }
        val resourceContentAccess = toolSource.resolveAccess(isToolEnabled(tool))
        val useCase = UseCaseView(
            id = tool.id,
            title = tool.title,
            subtitle = tool.subtitle,
            description = tool.description,
            background = tool.background?.let { bg ->
                BackgroundView(
                    type = bg.type,
                    url = bg.url,
                    preview = bg.preview
                )
            },
            configParams = tool.configParams,
            resourceContentAccess = resourceContentAccess,
            deepLink = tool.deepLink,
            inputType = tool.inputType
        )
        val type = when (tool.id) {
            "video_generator" -> EditorToolType.VIDEO
            "bg_remover" -> EditorToolType.BG_REMOVER
            "edit_with_ia" -> EditorToolType.EDIT_WITH_AI
            else -> EditorToolType.IMAGE
        }
        return ToolItem(
            useCaseView = useCase,
            title = resourceProvider.getStringByKey(tool.title),
            icon = icon,
            type = type
        )
    }

    private suspend fun buildSectionItem(tool: UseCase, cfg: SectionConfig): UseCaseView {
        val resourceContentAccess = toolSource.resolveAccess(isToolEnabled(tool))
        // Items in the "social_media_contents" section get no overlay and a dynamic aspect ratio.
        // Items in every other section get an overlay and the fixed "1:1" ratio.
        val isSocialMediaId = cfg.id == "social_media_contents"
        return UseCaseView(
            id = tool.id,
            title = tool.title,
            subtitle = tool.subtitle,
            description = tool.description,
            background = tool.background?.let { bg ->
                BackgroundView(
                    type = bg.type,
                    url = bg.url,
                    preview = bg.preview
                )
            },
            iconUrl = tool.iconUrl,
            heightScale = 1f,
            configParams = tool.configParams,
            resourceContentAccess = resourceContentAccess,
            deepLink = tool.deepLink,
            inputType = tool.inputType,
            fromVersion = tool.fromVersion,
            toVersion = tool.toVersion,
            aspectRatio = "1:1",
            showOverlay = !isSocialMediaId,
            hasDynamicAspectRatio = isSocialMediaId
        )
    }

    private suspend fun buildImageItem(tool: UseCase): UseCaseView {
        val resourceContentAccess = toolSource.resolveAccess(isToolEnabled(tool))
        // The overlay shows only when the tool has a background. The ratio is dynamic whenever
        // buttonAspectRatio is non-empty, so "16:9" gives true, while null or "" gives false.
        return UseCaseView(
            id = tool.id,
            title = tool.title,
            subtitle = tool.subtitle,
            description = tool.description,
            background = tool.background?.let { bg ->
                BackgroundView(
                    type = bg.type,
                    url = bg.url,
                    preview = bg.preview
                )
            },
            iconUrl = tool.iconUrl,
            configParams = tool.configParams,
            resourceContentAccess = resourceContentAccess,
            deepLink = tool.deepLink,
            inputType = tool.inputType,
            fromVersion = tool.fromVersion,
            toVersion = tool.toVersion,
            aspectRatio = tool.buttonAspectRatio,
            showOverlay = tool.background != null,
            hasDynamicAspectRatio = !tool.buttonAspectRatio.isNullOrEmpty()
        )
    }
}
