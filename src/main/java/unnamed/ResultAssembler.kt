/*
 * Turns a saved creation into CreationDetails from the available video modes. buildResult picks
 * the model that best matches the creation. It then narrows aspect ratio, camera motion,
 * resolution, style, duration and keyframes to that model's options, falling back to the caller's
 * lists. resolveImages builds the reference block, labelling found images @Img1, @Img2 and so on.
 * The folder loaded from the DAO becomes the result's filter, and toEntry builds the chat entry
 * for the chosen mode and model.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class ResultAssembler(
    private val imageMapper: FreepikUtils,
    private val cameraMotionMapper: CameraMotionMapper,
    private val imageRepository: PrepareImageReferencesUseCase,
    private val dispatcher: SelectedFolderDao,
) {
    /**
     * Returns null only when the model allows no references and there is no audio; in that case
     * the result carries audio alone. When references are allowed, the model's limits are copied
     * and images are looked up in one call to prepareReferencesAsync.
     */
    suspend fun resolveImages(
        model: VideoGenModel?,
        imageIds: List<String>,
        audios: List<AudioReference>,
    ): References? {
        val refs = model?.references
        if (refs == null || refs.allowed != true) {
            return if (audios.isEmpty()) {
                null
            } else {
                References(audios = audios)
            }
        }
        if (imageIds.isEmpty()) {
            return References(
                allowed = refs.allowed,
                required = refs.required,
                limit = refs.limit,
                limitWithVideo = refs.limitWithVideo,
                allowVideo = refs.allowVideo,
                images = emptyList(),
                imagesTagged = emptyList(),
                audios = audios,
            )
        }
        val images = imageRepository.prepareReferencesAsync(imageIds)
        val taggedImages = ArrayList<TaggedImageReference>()
        var index = 0
        for (id in imageIds) {
            // The label is one-based and index advances even when an id yields no entry, so labels
            // keep each id's position: with ids a, b and c where b has no URL, the labels are
            // @Img1 and @Img3.
            val pos = index + 1
            if (index < 0) throw ArithmeticException("Index overflow has happened.")

            // The stored id drops the prefix, but the lookup accepts a value equal to either the
            // raw or the stripped id.
            val cleanId = id.removePrefix("creation:")
            val match = images.find { it.value == id || it.value == cleanId }
            // The preview URL wins over the small thumbnail; with neither, the id is skipped.
            val url = match?.previewUrl ?: match?.smallThumbnailUrl
            val result = url?.let {
                TaggedImageReference(
                    image = cleanId,
                    label = "@Img$pos",
                    preview = Uri.parse(url)
                )
            }
            result?.let { taggedImages.add(it) }
            index = pos
        }
        // Builds one metadata item per tagged image, in the same order; width and height are not
        // known here and are left at 0.
        val metadataList = taggedImages.map {
            val image = it.preview ?: Uri.EMPTY
            ImageMetadata(
                preview = image,
                sourceUri = image,
                identifier = it.image,
                width = 0,
                height = 0,
            )
        }
        return References(
            allowed = refs.allowed,
            required = refs.required,
            limit = refs.limit,
            limitWithVideo = refs.limitWithVideo,
            allowVideo = refs.allowVideo,
            images = metadataList,
            imagesTagged = taggedImages,
            audios = audios,
        )
    }

    /**
     * Returns the empty details when there are no modes. Otherwise the model is chosen in this
     * order: by the creation's slug, then by api plus mode, then by mode alone, then the first
     * model of the first mode.
     */
    suspend fun buildResult(
        creation: Creation,
        modes: List<VideoGenMode>,
        aspectRatios: List<AspectRatio>,
        cameraMotions: List<CameraMotion2>,
        styles: List<String>,
        resolutions: List<String>,
        skipReferences: Boolean,
    ): CreationDetails {
        if (modes.isEmpty()) return CreationDetails.empty()

        val requestedApi = creation.api
        val requestedMode = creation.mode
        val requestedModelId = creation.slug

        data class Matched(val entry: ChatResult, val mode: VideoGenModel?)

        // Scans modes in list order and stops at the first mode that holds a model with that id.
        val explicitModelMatch = if (!requestedModelId.isNullOrBlank()) {
            modes.firstNotNullOfOrNull { m ->
                val model = m.models?.find { it.id == requestedModelId }
                if (model != null) Matched(entry = toEntry(m, model), mode = model) else null
            }
        } else null

        // Tried only without a slug match and with a non-empty api; the mode is compared as is,
        // even when empty.
        val preferredApiAndModeMatch = if (explicitModelMatch == null && requestedApi.isNotEmpty()) {
            modes.firstNotNullOfOrNull { m ->
                val model = m.models?.find { model -> model.api == requestedApi && model.mode == requestedMode }
                if (model != null) Matched(entry = toEntry(m, model), mode = model) else null
            }
        } else null

        val selectedApiAndModeMatch = if (preferredApiAndModeMatch == null && requestedMode.isNotEmpty()) {
            modes.firstNotNullOfOrNull { m ->
                val model = m.models?.find { it.mode == requestedMode }
                if (model != null) Matched(entry = toEntry(m, model), mode = model) else null
            }
        } else null

        // In the last fallback the first mode may have no models, leaving mode null so every
        // option list below comes from the parameters.
        val fallbackMatch = explicitModelMatch ?: preferredApiAndModeMatch ?: selectedApiAndModeMatch ?: run {
            val first = modes.first()
            Matched(entry = toEntry(first, first.models?.firstOrNull()), mode = first.models?.firstOrNull())
        }

        val mode = fallbackMatch.mode

        // A model's own list replaces the caller's default only when it is non-empty.
        val availableAspectRatios = if (mode?.aspectRatio.isNullOrEmpty()) aspectRatios else mode!!.aspectRatio
        val availableCameraMotions = if (mode?.cameraMotion.isNullOrEmpty()) cameraMotions else mode!!.cameraMotion
        val availableResolutions = if (mode?.resolution.isNullOrEmpty()) resolutions else mode!!.resolution
        val availableStyles = if (mode?.style.isNullOrEmpty()) styles else mode!!.style!!

        val selectedAspectRatio = if (availableAspectRatios.isNotEmpty()) {
            // The creation's ratio is matched case-insensitively; with no match the first
            // available ratio is used.
            val match = if (!creation.aspectRatio.isNullOrEmpty()) availableAspectRatios.find { it.ratio.equals(creation.aspectRatio, true) }
            else null
            imageMapper.toAspectRatioItem(match ?: availableAspectRatios.first(), false)
        } else AspectRatioItem(0, "", "", 0, 0, 0, false)

        val selectedMotion = if (availableCameraMotions.isNotEmpty()) {
            // A motion matches on either its key or its name, ignoring case.
            val match = if (!creation.cameraMotion.isNullOrEmpty()) availableCameraMotions.find {
                it.key.equals(creation.cameraMotion, true) || it.name.equals(creation.cameraMotion, true)
            }
            else null
            with(cameraMotionMapper) { (match ?: availableCameraMotions.first()).mapper(false) }
        } else CameraMotionView.CameraMotionPresets.createStaticPreset()

        // Without a resolution the duration is used as a whole-number string, so 5.7 becomes "5".
        // A candidate matches if it equals, contains or is contained in the target, so "720" picks
        // "720p"; otherwise the first entry is used.
        val targetResolution = creation.resolution?.takeIf { it.isNotBlank() } ?: creation.duration.toInt().toString()
        val selectedResolution = if (availableResolutions.isNotEmpty()) {
            val match = if (targetResolution.isNotEmpty()) {
                availableResolutions.find {
                    it.equals(
                        targetResolution,
                        true
                    ) || it.contains(targetResolution, true) || targetResolution.contains(it, true)
                }
            } else null
            match ?: availableResolutions.first()
        } else ""

        // Style always takes the first available value; the creation is not consulted.
        val selectedStyle = if (availableStyles.isNotEmpty()) availableStyles.first() else ""

        // When the model defines keyframe slots, only allowed slots are kept, each with the
        // model's flags and the creation's URI, which may be null. If no slot is allowed or the
        // model has none, the creation's own keyframes that have a URI are used and marked
        // allowed.
        val modeKeyframes = mode?.keyframes
        val modelKeyframes = creation.keyFrames
        val extractedKeyframes = (
                if (modeKeyframes != null) {
                    val s = modeKeyframes.start
                    val e = modeKeyframes.end
                    val startRef = if (s?.allowed == true) KeyframeDetails("image", modelKeyframes?.start?.uri, s.allowed, s.required) else null
                    val endRef = if (e?.allowed == true) KeyframeDetails("image", modelKeyframes?.end?.uri, e.allowed, e.required) else null
                    if (startRef != null || endRef != null) Keyframes(startRef, endRef) else null
                } else null
                ) ?: run {
            val s = modelKeyframes?.start
            val e = modelKeyframes?.end
            if (s?.uri != null || e?.uri != null) Keyframes(
                s?.takeIf { it.uri != null }?.copy(allowed = true),
                e?.takeIf { it.uri != null }?.copy(allowed = true)
            ) else null
        }

        // With skipReferences the clip carries no reference block at all.
        val imgRefs = if (!skipReferences) resolveImages(mode, creation.imageReferences, creation.audioReferences) else null

        // A duration the model does not offer snaps to the nearest one: 7 with options 5 and 10
        // becomes 5. On a tie, minByOrNull keeps the earlier list entry.
        var dur = creation.duration.toInt()
        val modeDurations = mode?.duration
        if (!modeDurations.isNullOrEmpty() && dur !in modeDurations) {
            dur = modeDurations.minByOrNull {
                kotlin.math.abs(it - dur)
            } ?: dur
        }

        // Null from the DAO leaves the result without a filter.
        val folderData = dispatcher.load()
        // The stored folder is the one the result goes to; it is shown selected, without its
        // options button.
        val folderDetails = folderData?.let {
            // A type string that matches no FolderType name, ignoring case, becomes FOLDER.
            FolderView(
                id = it.id, name = it.name, reference = it.reference, userId = it.userId,
                parentId = it.parentId, parentReference = it.parentReference,
                createdAt = it.createdAt, updatedAt = it.updatedAt, deletedAt = it.deletedAt,
                isPublic = it.isPublic, totalFiles = it.totalFiles, totalFolders = it.totalFolders,
                type = FolderType.entries.firstOrNull { type -> type.name.equals(it.type, true) } ?: FolderType.FOLDER,
                shared = it.shared, isSelected = true, showOptionsButton = false
            )
        }

        // The mode is the requested one, not the chosen model's; api and model become empty
        // strings when no model was found.
        val clipView = ClipView(
            creationId = creation.id,
            position = 0,
            jobUuid = null,
            api = mode?.api ?: "",
            model = mode?.model ?: "",
            mode = requestedMode,
            seconds = dur,
            durationConfig = mode?.durationConfig,
            promptView = GeneratorPromptView(prompt = creation.prompt),
            aspectRatioView = selectedAspectRatio,
            cameraMotion = selectedMotion,
            resolution = selectedResolution,
            style = selectedStyle,
            references = GeneratorReferences(
                keyframes = extractedKeyframes,
                references = imgRefs
            ),
            promptMode = creation.promptMode?.let {
                // AUTO needs both the creation's AUTO label, ignoring case, and a model that
                // allows multi-shot; every other case, including a null prompt mode, gives MANUAL.
                when {
                    it.equals(ContentMode.AUTO.label(), true) -> {
                        if (mode?.multiShot?.allowed == true) ContentMode.AUTO else ContentMode.MANUAL
                    }

                    else -> ContentMode.MANUAL
                }
            } ?: ContentMode.MANUAL
        )

        return CreationDetails(
            chat = fallbackMatch.entry,
            clip = clipView,
            filter = folderDetails
        )
    }

    companion object {
        /**
         * A null model gives an entry without a model view. Otherwise a missing base cost becomes
         * -1, missing localization texts become empty strings, and the view starts unselected.
         */
        @JvmStatic
        fun toEntry(videoMode: VideoGenMode, mode: VideoGenModel?) =
            ChatResult(
                id = videoMode.id,
                logo = videoMode.logo,
                isDefault = videoMode.isDefault,
                localization = videoMode.localization,
                model = mode?.let { m ->
                    VideoGenModelView(
                        id = m.id,
                        name = m.localization?.info ?: "",
                        description = m.localization?.description ?: "",
                        logo = m.logo,
                        api = m.api,
                        model = m.model,
                        mode = m.mode,
                        limitsKey = m.limitsKey,
                        isDefault = m.isDefault,
                        expectedTime = m.expectedTime,
                        resolution = m.resolution,
                        withSoundEffects = m.withSoundEffects,
                        multiShot = m.multiShot,
                        baseCost = m.baseCost ?: -1,
                        maxPromptLength = m.maxPromptLength,
                        isSelected = false,
                        metadata = m.metadata,
                        style = m.style,
                        durationConfig = m.durationConfig,
                    )
                },
                isAutoMode = videoMode.isAutoMode,
                isFeaturedShortcut = videoMode.isFeaturedShortcut,
            )
    }
}
