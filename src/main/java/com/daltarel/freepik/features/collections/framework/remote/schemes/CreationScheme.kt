package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.net.Uri
import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CustomModelLightScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframeDetailsScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframesScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MediaType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.AppWorkflow
import unnamed.AudioReference
import unnamed.CinematographerAttribute
import unnamed.CinematographerView
import unnamed.ContentTypeInfo
import unnamed.Creation
import unnamed.CreationShot
import unnamed.CreationType
import unnamed.GenerationMode
import unnamed.KeyframeDetails
import unnamed.Keyframes
import unnamed.LayoutMode
import unnamed.LightType
import unnamed.Media
import unnamed.ProjectTagMapper
import unnamed.Reaction
import unnamed.RelightLight
import unnamed.SkinEnhancerMetadata
import unnamed.UpscaleMetadata
import unnamed.VideoProject

data class CreationScheme(
    @Json(name = "id") val id: Long,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "tool") val tool: String? = "",
    @Json(name = "url") val url: String? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "metadata") val metadata: CreationMetadataScheme? = null,
    @Json(name = "created_at") val createdAt: String? ="",
    @Json(name = "date_for_humans") val dateForHumans: String? = "",
    @Json(name = "preview") val preview: String? = null,
    @Json(name = "large_preview") val largePreview: String? = null,
    @Json(name = "nsfw") val nsfw: Boolean? = false,
    @Json(name = "expectTime") val expectTime: Int? = null,
    val status: String? = null,
    @Json(name = "external_info") val externalInfo: CommunityExternalInfoScheme? = null,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "waveform") val waveform: String? = null,
    @Json(name = "user_tags") val userTags: List<ProjectTagScheme>? = null,
) {
    /**
     * Decides video versus photo in a fixed order where the first match wins. Upload-reference
     * tools depend only on their url. Otherwise a video extension in the url means video, and an
     * image extension without one means photo. Next, the video editor, generator and modify tools
     * count as video. Then image-only references rule video out, and the caller's type decides
     * last. Example: a video generator creation whose url ends in ".png" returns false at the url
     * step, before the tool check is reached.
     */
    private fun isVideoCreation(scheme: CreationScheme, type: String? = null): Boolean {
        // Uploaded references skip the tool, reference and type checks, so they count as video
        // only when their own url looks like a video; the metadata url is preferred over the
        // top-level one.
        if (scheme.tool == "upload-reference" || scheme.tool == "video-upload-reference") {
            val url = scheme.metadata?.url ?: scheme.url
            return url != null && isVideoUrl(url)
        }
        val url = scheme.metadata?.url ?: scheme.url
        if (url != null) {
            val isVideo = isVideoUrl(url)
            val lowerUrl = url.lowercase()
            // These are substring matches, not suffix checks, so an extension anywhere in the url
            // counts; a url holding both a video and an image extension is treated as video by the
            // next lines.
            val isImage = lowerUrl.contains(".jpg") || lowerUrl.contains(".jpeg") || lowerUrl.contains(".png") ||
                lowerUrl.contains(".webp") || lowerUrl.contains(".gif")
            if (isImage && !isVideo) return false
            if (isVideo) return true
        }
        // These tools only reach this point when their url had no recognisable image or video
        // extension.
        if (scheme.tool == ContentTypeInfo.VIDEO_EDITOR.value ||
            scheme.tool == ContentTypeInfo.VIDEO_GENERATOR.value ||
            scheme.tool == ContentTypeInfo.VIDEO_MODIFY.value
        ) return true
        val metadata = scheme.metadata
        if (metadata != null) {
            val refs = metadata.references?.takeIf { it.isNotEmpty() }
            if (refs != null) {
                // Only references typed "video" or "image" affect the decision; other types, such
                // as audio, are ignored here.
                val hasVideo = refs.any { it.type == "video" }
                val hasImage = refs.any { it.type == "image" }
                // Image-only references count as video only when the creation url itself is a video
                if (hasImage && !hasVideo) {
                    val frameUrl = scheme.metadata?.url ?: scheme.url
                    val isFrameVideo = frameUrl != null && isVideoUrl(frameUrl)
                    if (!isFrameVideo) return false
                }
            }
        }
        // Nothing above settled the case, so the caller's hint decides; a null type yields photo.
        return type == "video"
    }

    /**
     * Keeps the same decision order as isVideoCreation, so a creation's gallery type always agrees
     * with which preview and url were chosen for it.
     */
    private fun getGalleryType(type: String? = null): CreationType =
        if (isVideoCreation(this, type)) CreationType.Video else CreationType.Photo

    /**
     * Case-insensitive containment test against common video container extensions, applied to the
     * whole url including any path segments or query.
     */
    private fun isVideoUrl(url: String): Boolean {
        val lower = url.lowercase()
        return lower.contains(".mp4") ||
            lower.contains(".mov") ||
            lower.contains(".webm") ||
            lower.contains(".avi") ||
            lower.contains(".mkv") ||
            lower.contains(".m4v") ||
            lower.contains(".3gp")
    }

    /**
     * Always returns a string, empty when nothing fits. Audio uses the artwork and then the
     * background from the preview metadata. Video uses the video editor's poster, or the start
     * keyframe while generating, or the first frame and then the preview field. Any other creation
     * uses the preview field.
     */
    private fun previewUrlByType(scheme: CreationScheme, type: String? = null): String {
        val isGenerating = isGenerating(scheme.status)
        // Audio is tested first, so an audio record never takes the video branch even when its url
        // names a video file.
        if (type == "audio") {
            return scheme.metadata?.previewMetadata?.mediaCollection?.preview
                ?: scheme.metadata?.previewMetadata?.mediaCollection?.background
                ?: ""
        }
        if (isVideoCreation(scheme, type)) {
            // A non-empty poster wins for editor projects before the generating state is
            // considered.
            if (scheme.tool == "video-editor") {
                val poster = scheme.metadata?.poster
                if (!poster.isNullOrEmpty()) {
                    return poster
                }
            }
            return when {
                // While the job is processing or queued, only the start keyframe is used, with no
                // fallback to the preview field.
                isGenerating -> scheme.metadata?.keyframes?.start?.url
                    ?: ""

                // With metadata present, the first FRAME item of the media collection is
                // preferred, then the top-level preview.
                scheme.metadata != null -> {
                    getFirstFrameUrl(scheme.metadata)
                        ?: scheme.preview
                        ?: ""
                }

                else -> scheme.preview
                    ?: ""
            }
        }
        return scheme.preview ?: ""
    }

    /**
     * Audio prefers the metadata url, then the top-level url. Video takes only the metadata url,
     * so a video whose url sits only at the top level yields "". Photos use the top-level url.
     */
    private fun urlByType(scheme: CreationScheme, type: String? = null): String =
        if (type == "audio") scheme.metadata?.url ?: scheme.url ?: ""
        else if (isVideoCreation(scheme, type)) scheme.metadata?.url ?: ""
        else scheme.url ?: ""

    /**
     * True when any media item is typed "audio-isolated" or "audio-background"; a null or empty
     * collection gives false.
     */
    private fun hasAudioIsolationTracks(metadata: CreationMetadataScheme): Boolean {
        val items = metadata.mediaCollection.orEmpty()
        if (items.isEmpty()) return false
        return items.any { it.type == "audio-isolated" || it.type == "audio-background" }
    }

    /**
     * find returns the first matching item, so the collection's order picks the frame; null when
     * there is no collection or no frame.
     */
    private fun getFirstFrameUrl(metadata: CreationMetadataScheme): String? {
        return metadata.mediaCollection
            ?.find { it.type == MediaType.FRAME.key }
            ?.url
    }

    private fun getAudioUrl(metadata: CreationMetadataScheme): String? {
        return metadata.mediaCollection
            ?.find { it.type == MediaType.AUDIO.key }
            ?.url
    }

    /**
     * Processing or queued maps to STARTED, "failed" to FAILED and "completed" to COMPLETED.
     * Anything else, including "" passed for a null status, maps to FINISHED. Matching is
     * case-sensitive.
     */
    private fun getJobStatus(value: String): LayoutMode =
        when {
            isGenerating(value) -> LayoutMode.STARTED
            value == "failed" -> LayoutMode.FAILED
            value == "completed" -> LayoutMode.COMPLETED
            else -> LayoutMode.FINISHED
        }

    private fun isGenerating(status: String?): Boolean =
        status == "processing" ||
        status == "queued"

    private fun isProject(): Boolean =
        tool == "video-editor"

    /**
     * index is stored as the page, and type is only a hint that audio tools override. The userId
     * parameter shadows the class property of the same name, so the favourite check compares
     * reactions with the caller's string id. headerUserTags are used only when the record carries
     * no tags of its own.
     */
    fun toDomain(
        index: Int = 0,
        type: String? = null,
        userUuid: String? = null,
        heartReactions: List<Reaction>? = null,
        userId: String? = null,
        ownerScheme: OwnerScheme? = null,
        userName: String? = null,
        userCredits: Int? = null,
        headerUserTags: List<ProjectTagScheme>? = null,
    ): Creation {
        // Null when the tool string matches no ContentTypeInfo entry; toolKey still keeps the raw
        // string.
        val generatorType = ContentTypeInfo.entries.find { toolName -> toolName.value == this.tool }
        // Forcing "audio" here routes preview, url and isAudio below, whatever type the caller
        // passed.
        val recordType = if (generatorType?.isAudio() == true) "audio" else type
        val metadataValue = this.metadata
        val errorMessage = metadataValue?.errorMessage

        val isNsfwResponse = nsfw == true
        // Counts as blocked on the moderation flag or on error text matched case-insensitively.
        // "blocked" and "moderation" must both appear: "Blocked by moderation" matches but
        // "blocked" alone does not. The result only feeds nsfw.
        val isBlocked = metadataValue?.errorModeration == true ||
            (errorMessage != null && errorMessage.contains("blocked", true)
                && errorMessage.contains("moderation", true)) ||
            (errorMessage?.contains("NSFW", true) == true) ||
            (errorMessage?.contains("moderation rules", true) == true)
        // False without a caller id; otherwise true only if a "heart" reaction from exactly that
        // id exists.
        val isFavorite = if (userId != null) heartReactions?.find { it.reaction == "heart" && it.userId == userId } != null else false

        // generationTime takes the first positive value of the top-level and metadata expectTime,
        // then expectedGenerationTime as sent, then 0. isMultiShot holds for the multishot prompt
        // type or more than one prompt. Shots without an index are numbered from 1 by position.
        return Creation(
            id = this.id,
            identifier = this.identifier,
            prompt = metadataValue?.let { visiblePromptFor(it, this.tool) } ?: "",
            preview = if (isProject()) metadataValue?.poster ?: "" else previewUrlByType(this, recordType),
            url = urlByType(this, recordType),
            contentUrl = metadataValue?.contentUrl,
            tool = generatorType,
            toolKey = this.tool,
            cratedAt = this.createdAt ?: "",
            width = metadataValue?.width ?: 0,
            height = metadataValue?.height ?: 0,
            aspectRatio = metadataValue?.aspectRatio ?: "",
            mode = metadataValue?.mode ?: "",
            api = metadataValue?.api ?: "",
            model = metadataValue?.model ?: "",
            slug = metadataValue?.slug?.takeIf { it.isNotBlank() },
            modifiers = metadataValue?.modifiers?.map { it.toDomain() } ?: emptyList(),
            cameraMotion = metadataValue?.cameraMotion ?: "",
            fps = metadataValue?.fps ?: 0,
            imageReferences = buildList<String> {
                // Image references prefer an absolute url and fall back to the id
                metadataValue?.imageReferences?.forEach { ref ->
                    val resolved = ref.url?.takeIf { it.startsWith("http://") || it.startsWith("https://") } ?: ref.id
                    // A relative or missing url falls back to the reference id; a null or blank
                    // result skips that reference.
                    if (resolved != null && isResolvableReference(resolved)) add(resolved)
                }
                // Every non-audio reference url is added too, and nothing removes duplicates, so a
                // url listed in both places appears twice.
                metadataValue?.references?.forEach { ref ->
                    val refUrl = ref.url
                    if (ref.type != "audio" && refUrl != null && isResolvableReference(refUrl))
                        add(refUrl)
                }
            },
            audioReferences = metadataValue?.references.orEmpty()
                .filter { it.type == "audio" }
                .mapNotNull { ref ->
                    val url = ref.url ?: ""
                    // An audio reference is kept when it has a url or a creation id; with only the
                    // id, its url becomes "" and its name defaults to "audio1".
                    if (url.isBlank() && ref.creationId.isNullOrBlank()) return@mapNotNull null
                    AudioReference(
                        name = ref.name ?: "audio1",
                        url = url,
                        creationId = ref.creationId,
                        duration = ref.duration,
                    )
                },
            galleryType = getGalleryType(recordType),
            nsfw = isNsfwResponse || isBlocked || (metadataValue?.isNsfw == true),
            videoTime = metadataValue?.seconds?.toInt() ?: 0,
            status = getJobStatus(status ?: ""),
            rawStatus = this.status,
            creationDate = createdAt.orEmpty(),
            generationTime = (expectTime?.takeIf { it > 0 } ?: metadataValue?.expectTime?.takeIf { it > 0 } ?: metadataValue?.expectedGenerationTime ?: 0),
            errorMessage = errorMessage,
            page = index,
            name = metadataValue?.name ?: "",
            videoUrl = urlByType(this),
            projectUrl = metadataValue?.contentUrl ?: "",
            duration = metadataValue?.seconds ?: 0f,
            media = metadataValue?.media?.map { it.toDomain().let { m -> Media(m.type, m.url, m.uuid, m.createdAt) } } ?: emptyList(),
            resolution = metadataValue?.resolution,
            quality = metadataValue?.quality,
            ownerId = ownerScheme?.userId,
            ownerName = ownerScheme?.displayName,
            ownerAvatar = ownerScheme?.avatar,
            keyFrames = metadataValue?.keyframes?.let { this.toDomain(it) },
            isMultiShot = metadataValue?.promptType == GenerationMode.MULTISHOT.value ||
        (metadataValue?.multiPrompt?.size ?: 0) > 1,
            shots = metadataValue?.multiPrompt?.mapIndexed { idx, shot ->
                CreationShot(
                    index = shot.index ?: (idx + 1),
                    prompt = shot.prompt ?: "",
                    duration = shot.duration,
                    cameraMotion = shot.cameraMotion,
                )
            } ?: emptyList(),
            promptMode = metadataValue?.extraParameters?.promptMode,
            externalInfo = externalInfo?.toDomain(),
            largePreview = this.largePreview,
            isFavorite = isFavorite,
            cinematographer = metadataValue?.cinematographer?.let { toDomain(it) },
            tags = metadataValue?.tags ?: emptyList(),
            userTags = run {
                // The record's own tags win only when non-empty. An empty list falls back to the
                // header tags, and each tag is mapped with userUuid, or "" when that is null.
                val topTags = this.userTags?.takeIf { it.isNotEmpty() }
                val tags = topTags ?: headerUserTags.orEmpty()
                tags.map { ProjectTagMapper.toDomain(it, userUuid.orEmpty()) }
            },
            family = this.family ?: metadataValue?.family,
            appWorkflow = metadataValue?.let { metadata -> toAppWorkflow(metadata) },
            upscaleMetadata = if (tool == ContentTypeInfo.UPSCALER.value && metadataValue != null) {
                // Built only for the upscaler tool with metadata present; every other creation
                // gets null.
                metadataValue.let { metadata -> this.toUpscaleMetadata(metadata) }
            } else {
                null
            },
            skinEnhancerMetadata = if (tool == "skin-enhancer" && metadataValue != null) {
                // Only the "skin-enhancer" tool gets this block.
                metadataValue.let { metadata -> this.toSkinEnhancerMetadata(metadata) }
            } else {
                null
            },
            relightLights = if (tool == "relight" && metadataValue != null) {
                // May still be null when no light in the metadata or prompt has both angles.
                this.toRelightLights(metadataValue)
            } else {
                null
            },
            previousId = metadataValue?.let { metadata -> this.resolvePreviousId(metadata) },
            audioUrl = metadataValue?.let { metadata -> this.getAudioUrl(metadata) },
            waveformUrl = this.waveform,
            audioText = metadataValue?.text,
            audioProvider = metadataValue?.api,
            audioSpeed = metadataValue?.speed,
            audioStability = metadataValue?.stability,
            audioSimilarity = metadataValue?.similarityBoost,
            voiceName = metadataValue?.voiceInfo?.name,
            voiceImageUrl = metadataValue?.voiceInfo?.previewImageUrl ?: metadataValue?.poster,
            speakerVoiceIds = metadataValue?.speakerConfigs?.mapNotNull { it.voiceId }?.takeIf { it.isNotEmpty() }
                ?: listOfNotNull(metadataValue?.voiceInfo?.id),
            audioReferenceImages = metadataValue?.imageUrls.orEmpty(),
            audioOutputFormat = metadataValue?.outputFormat,
            audioLoop = metadataValue?.loop,
            audioPromptInfluence = metadataValue?.influence,
            audioBackgroundUrl = metadataValue?.previewMetadata?.mediaCollection?.background,
            audioArtworkUrl = metadataValue?.previewMetadata?.mediaCollection?.preview,
            isAudio = recordType == "audio",
        )
    }

    /**
     * Returns null unless there is a workflow object or a non-blank app sqid, name or step. When
     * only the flat fields exist, runId, boardUuid and nodeId are null.
     */
    private fun toAppWorkflow(metadata: CreationMetadataScheme): AppWorkflow? {
        val workflow = metadata.workflow
        val hasWorkflow = workflow != null ||
            !metadata.workflowAppSqid.isNullOrBlank() ||
            !metadata.workflowAppName.isNullOrBlank() ||
            !metadata.workflowStep.isNullOrBlank()
        if (!hasWorkflow) return null
        return AppWorkflow(
            runId = workflow?.runId,
            boardUuid = workflow?.boardUuid,
            nodeId = workflow?.nodeId,
            appName = metadata.workflowAppName,
            appSqid = metadata.workflowAppSqid,
            step = metadata.workflowStep,
        )
    }

    /**
     * The direct previous value wins; otherwise the one stored in the retry info's original
     * settings. Both accept numbers or numeric strings.
     */
    private fun resolvePreviousId(metadata: CreationMetadataScheme): Long? {
        val direct = lenientLong(metadata.previous)
        if (direct != null) return direct
        return lenientLong(metadata.retryInfo?.originalSettings?.metadata?.previous)
    }

    private fun toUpscaleMetadata(metadata: CreationMetadataScheme): UpscaleMetadata =
        UpscaleMetadata(
            resolution = metadata.resolution,
            upscaleType = metadata.upscaleType,
            mode = metadata.mode,
            preset = metadata.preset,
            optimised = metadata.optimised,
            userPreset = metadata.userPreset,
            imagination = metadata.imagination,
            creativity = metadata.creativity,
            resemblance = metadata.resemblance,
            hdr = metadata.hdr,
            fractality = metadata.fractality,
            engine = metadata.engine,
            sharpness = metadata.sharpness,
            grain = metadata.grain,
            ultraDetail = metadata.ultraDetail,
        )

    /**
     * Each setting is looked up in order in the current metadata, then the retry's original
     * settings, then those settings' metadata; the first parseable value wins. Version finally
     * falls back to one derived from the mode, and the output size is read only from the current
     * metadata.
     */
    private fun toSkinEnhancerMetadata(metadata: CreationMetadataScheme): SkinEnhancerMetadata {
        val settings = metadata.retryInfo?.originalSettings
        val settingsMetadata = settings?.metadata
        val version = metadata.version
            ?: settingsMetadata?.version
            ?: skinVersionFromMode(metadata.mode ?: settings?.mode)
        return SkinEnhancerMetadata(
            version = version,
            sharpen = lenientDouble(metadata.sharpen)
                ?: lenientDouble(settings?.sharpen)
                ?: lenientDouble(settingsMetadata?.sharpen),
            smartGrain = lenientDouble(metadata.smartGrain)
                ?: lenientDouble(settings?.smartGrain)
                ?: lenientDouble(settingsMetadata?.smartGrain),
            skinDetail = lenientDouble(metadata.skinDetail)
                ?: lenientDouble(settings?.skinDetail)
                ?: lenientDouble(settingsMetadata?.skinDetail),
            optimizedFor = metadata.optimizedFor
                ?: settings?.optimizedFor
                ?: settingsMetadata?.optimizedFor,
            outputWidth = lenientInt(metadata.outputWidth),
            outputHeight = lenientInt(metadata.outputHeight),
        )
    }

    /**
     * "skin-enhancer-faithful" yields "faithful". removePrefix leaves other strings unchanged, so
     * a bare "creative" also passes, while any unlisted value yields null.
     */
    private fun skinVersionFromMode(mode: String?): String? {
        val metadataVersion = mode?.removePrefix("skin-enhancer-") ?: return null
        return metadataVersion.takeIf { SKIN_ENHANCER_VERSIONS.contains(it) }
    }

    /**
     * Prefers a non-empty lights list, then lights parsed from a JSON prompt. Lights lacking
     * azimuth or elevation are dropped, and an empty result becomes null.
     */
    private fun toRelightLights(metadata: CreationMetadataScheme): List<RelightLight>? {
        val lights = metadata.lights?.takeIf { it.isNotEmpty() }
            ?: parseRelightPromptLights(metadata.prompt)
            ?: return null
        return lights.mapNotNull { it.toRelightLightMetadata() }.takeIf { it.isNotEmpty() }
    }

    private fun parseRelightPromptLights(prompt: String?): List<CustomModelLightScheme>? {
        // Only prompts starting exactly with {"lights" are parsed; runCatching turns any parse
        // exception into null, the same result as having no lights.
        if (prompt == null || !prompt.startsWith("{\"lights\"")) return null
        return runCatching {
            relightPromptAdapter.fromJson(prompt)?.lights
        }.getOrNull()
    }

    /**
     * Azimuth and elevation are both required. type is compared to "gel" case-insensitively, so
     * null or any other kind is NEUTRAL, and a missing intensity becomes 0.
     */
    private fun CustomModelLightScheme.toRelightLightMetadata(): RelightLight? {
        val azimuthValue = azimuth?.toInt() ?: return null
        val elevationValue = elevation?.toInt() ?: return null
        // A light without a kind or colour is a neutral white one.
        return RelightLight(
            azimuth = azimuthValue,
            elevation = elevationValue,
            type = if (type.equals("gel", true)) LightType.GEL else LightType.NEUTRAL,
            color = color ?: "#ffffff",
            intensity = intensity?.toInt() ?: 0,
        )
    }

    /**
     * For relight, a "light-transfer" marker or a JSON lights prompt is hidden behind the user's
     * input prompt, or "" when that is blank. change-camera prefers a non-blank input prompt over
     * the stored one. Every other tool shows the stored prompt.
     */
    private fun visiblePromptFor(metadata: CreationMetadataScheme, toolName: String?): String? {
        return when (toolName) {
            "relight" -> {
                if (metadata.prompt == "light-transfer" ||
                    metadata.prompt?.startsWith("{\"lights\"") == true
                ) {
                    metadata.inputPrompt?.takeIf { it.isNotBlank() } ?: ""
                } else {
                    metadata.prompt
                }
            }
            "change-camera" -> {
                metadata.inputPrompt?.takeIf { it.isNotBlank() } ?: metadata.prompt
            }
            else -> metadata.prompt
        }
    }

    fun toDomainProject(index: Int = 0, folderUuidValue: String? = null): VideoProject =
        VideoProject(
            id = this.id,
            identifier = this.identifier,
            name = this.metadata?.name ?: "",
            preview = this.metadata?.poster ?: "",
            videoUrl = urlByType(this),
            projectUrl = this.metadata?.contentUrl ?: "",
            width = this.metadata?.width ?: 0,
            height = this.metadata?.height ?: 0,
            duration = this.metadata?.seconds ?: 0f,
            family = "",
            createdAt = createdAt ?: "",
            dateForHumans = dateForHumans ?: "",
            nsfw = nsfw == true || this.metadata?.errorMessage?.contains("NSFW", true) == true,
            status = getJobStatus(status ?: ""),
            media = metadata?.media?.map { it.toDomain() } ?: emptyList(),
            content = null,
            page = index,
            folderReference = folderUuidValue
        )

    /**
     * Each attribute becomes null when blank; otherwise its raw string serves as both value and
     * label.
     */
    private fun toDomain(scheme: CinematographerScheme): CinematographerView = CinematographerView(
        camera = scheme.camera.toDomainOption(),
    lensBrand = scheme.lensBrand.toDomainOption(),
    focalLength = scheme.focalLength.toDomainOption(),
    aperture = scheme.aperture.toDomainOption(),
    shotType = scheme.shotType.toDomainOption(),
    filmStock = scheme.filmStock.toDomainOption(),
    movieLook = scheme.movieLook.toDomainOption(),
    lighting = scheme.lighting.toDomainOption(),
    )

    private fun String?.toDomainOption(): CinematographerAttribute? =
        if (isNullOrBlank()) null else CinematographerAttribute(value = this, label = this, null)

    /**
     * Either keyframe may be absent and stays null.
     */
    fun toDomain(scheme: KeyframesScheme): Keyframes = Keyframes(
        start = scheme.start?.let { toDomain(it) },
        end = scheme.end?.let { toDomain(it) }
    )

    /**
     * A missing url gives a null Uri, and missing flags default to false.
     */
    fun toDomain(scheme: KeyframeDetailsScheme): KeyframeDetails = KeyframeDetails(
        type = scheme.type ?: "",
        uri = scheme.url?.let { Uri.parse(it) },
        allowed = scheme.allowed ?: false,
        required = scheme.required ?: false
    )
}

/** Moshi reads numbers into Any as Double, and some fields come as strings; anything else is null. */
private fun lenientLong(value: Any?): Long? = when (value) {
    is Number -> value.toLong()
    is String -> value.trim().toLongOrNull() ?: value.trim().toDoubleOrNull()?.toLong()
    else -> null
}

/**
 * Accepts numbers and trimmed numeric strings; anything else, including a blank string, gives
 * null.
 */
private fun lenientDouble(value: Any?): Double? = when (value) {
    is Number -> value.toDouble()
    is String -> value.trim().toDoubleOrNull()
    else -> null
}

/**
 * Goes through lenientLong, so "12.9" parses as a double and truncates to 12 before the Int
 * conversion.
 */
private fun lenientInt(value: Any?): Int? = lenientLong(value)?.toInt()

/** A blank reference names nothing and is skipped. */
private fun isResolvableReference(value: String): Boolean = value.isNotBlank()

/** The skin enhancer versions a "skin-enhancer-X" mode may name. */
private val SKIN_ENHANCER_VERSIONS = setOf("creative", "faithful", "flexible")

/** A relight prompt that holds the lights as JSON instead of text. */
private class RelightPromptScheme(val lights: List<CustomModelLightScheme>? = null)

/**
 * Built once, on the first JSON relight prompt, with its own reflective Moshi instance that is
 * separate from whatever decoded the creation itself.
 */
private val relightPromptAdapter: JsonAdapter<RelightPromptScheme> by lazy {
    Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(RelightPromptScheme::class.java)
}
