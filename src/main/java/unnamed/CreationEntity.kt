/*
 * Holds one creation as a flat, immutable record and builds it from a Creation through a single
 * mapping step. The caller passes a Creation to Factory.fromDto, which copies scalar fields
 * straight across, turns enum-like values into their name strings and spreads the nested workflow
 * and skin groups into prefixed fields. No state is shared, and nothing needs calling first.
 */
package unnamed

/**
 * Being a data class, equals, hashCode and copy cover every constructor field, list fields
 * included, and lists compare by their elements. modifiers and tags must be non-null lists, while
 * media and relightLights may be null, so callers must tell a missing list apart from an empty
 * one.
 */
data class CreationEntity(
    val id: Long,
    val identifier: String?,
    val prompt: String,
    val preview: String,
    val url: String,
    val contentUrl: String?,
    val tool: String?,
    val toolKey: String?,
    val folderReference: String?,
    val cratedAt: String,
    val width: Int,
    val height: Int,
    val aspectRatio: String,
    val mode: String,
    val api: String,
    val model: String,
    val slug: String?,

    val modifiers: List<CreationModifier>,

    val galleryType: String,
    val nsfw: Boolean,
    val videoTime: Int,
    val status: String,
    val creationDate: String,
    val generationTime: Int,
    val page: Int,
    val name: String,
    val videoUrl: String,
    val projectUrl: String,
    val duration: Float,

    val media: List<CreationMedia>?,
    val content: String?,

    val errorMessage: String?,
    val isFavorite: Boolean?,
    val tags: List<String>,
    val family: String?,

    val appWorkflowBoardUuid: String?,
    val appWorkflowNodeId: String?,
    val appWorkflowRunId: Long?,
    val appWorkflowAppName: String?,
    val appWorkflowAppSqid: String?,
    val appWorkflowStep: String?,

    val skinVersion: String?,
    val skinSharpen: Double?,
    val skinSmartGrain: Double?,
    val skinSkinDetail: Double?,
    val skinOptimizedFor: String?,
    val skinOutputWidth: Int?,
    val skinOutputHeight: Int?,

    val previousId: Long?,

    val upscaleMetadata: UpscaleMetadata?,
    val relightLights: List<RelightLight>?
) {
    /**
     * Maps a Creation into this flat shape. The nested appWorkflow and skin groups become
     * prefixed fields, and a null group leaves every one of its fields null. tool, galleryType and
     * status are stored as the string from their name property, with tool becoming null when
     * absent. cratedAt takes its value from dto.cratedAt, and the skin group is dto.skinEnhancerMetadata.
     */
    object Factory {
        @JvmStatic
        fun fromDto(dto: Creation) = CreationEntity(
            id = dto.id,
            identifier = dto.identifier,
            prompt = dto.prompt,
            preview = dto.preview,
            url = dto.url,
            contentUrl = dto.contentUrl,
            tool = dto.tool?.name,
            toolKey = dto.toolKey,
            folderReference = dto.folderReference,
            cratedAt = dto.cratedAt,
            width = dto.width,
            height = dto.height,
            aspectRatio = dto.aspectRatio,
            mode = dto.mode,
            api = dto.api,
            model = dto.model,
            slug = dto.slug,

            modifiers = dto.modifiers,

            galleryType = dto.galleryType.name,
            nsfw = dto.nsfw,
            videoTime = dto.videoTime,
            status = dto.status.name,
            creationDate = dto.creationDate,
            generationTime = dto.generationTime,
            page = dto.page,
            name = dto.name,
            videoUrl = dto.videoUrl,
            projectUrl = dto.projectUrl,
            duration = dto.duration,

            media = dto.media?.map { CreationMedia(it.type, it.url, it.uuid, it.createdAt) },
            content = dto.content,

            errorMessage = dto.errorMessage,
            isFavorite = dto.isFavorite,
            tags = dto.tags,
            family = dto.family,

            appWorkflowBoardUuid = dto.appWorkflow?.boardUuid,
            appWorkflowNodeId = dto.appWorkflow?.nodeId,
            appWorkflowRunId = dto.appWorkflow?.runId,
            appWorkflowAppName = dto.appWorkflow?.appName,
            appWorkflowAppSqid = dto.appWorkflow?.appSqid,
            appWorkflowStep = dto.appWorkflow?.step,
            skinVersion = dto.skinEnhancerMetadata?.version,
            skinSharpen = dto.skinEnhancerMetadata?.sharpen,
            skinSmartGrain = dto.skinEnhancerMetadata?.smartGrain,
            skinSkinDetail = dto.skinEnhancerMetadata?.skinDetail,
            skinOptimizedFor = dto.skinEnhancerMetadata?.optimizedFor,
            skinOutputWidth = dto.skinEnhancerMetadata?.outputWidth,
            skinOutputHeight = dto.skinEnhancerMetadata?.outputHeight,

            upscaleMetadata = dto.upscaleMetadata,
            relightLights = dto.relightLights,

            previousId = dto.previousId,

        )
    }
}
