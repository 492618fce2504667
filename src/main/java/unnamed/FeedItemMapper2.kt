package unnamed

import com.daltarel.freepik.R

/**
 * Maps video-gen modes and models into view items, resolving display strings through the
 * ResourceProvider.
 */
class FeedItemMapper2(val context: ResourceProvider) {

    fun buildCard(
        mode: VideoGenMode,
        model: VideoGenModel,
        selection: CreationDetails?,
        hasCredits: Boolean
    ): VideoGenModelView {
        // A null selection never marks a card selected; otherwise only the mode id has to match.
        val isSelected = selection != null && selection.modeId == mode.id
        // Mode fields override the values built from the model, and the style is fixed to
        // "featured".
        return buildItemModel(model, isSelected, hasCredits).copy(
            name = mode.localization?.info.orEmpty().ifEmpty {
                model.localization?.info.orEmpty()
            },
            description = mode.localization?.description.orEmpty(),
            logo = mode.logo?.takeIf { it.isNotEmpty() } ?: model.logo,
            modeId = mode.id,
            style = "featured"
        )
    }

    fun buildSelectedCard(
        mode: VideoGenMode,
        model: VideoGenModel,
        selection: CreationDetails?,
        variantId: String,
        name: String,
        hasCredits: Boolean
    ): VideoGenModelView {
        // The mode must match, and the model must be either the selection's chosen model or the
        // given variant id.
        val isSelected = selection != null && selection.modeId == mode.id &&
                (model.id == selection.selectedModel?.id || model.id == variantId)
        return buildItemModel(model, isSelected, hasCredits).copy(
            description = "",
            modeId = mode.id,
            style = name
        )
    }

    /**
     * Builds the shared view item from one model. Badges are added in a fixed order: frames,
     * references, resolution, sound, multishot.
     */
    fun buildItemModel(model: VideoGenModel, activeSelection: Boolean, credits: Boolean): VideoGenModelView {
        val locs = model.localization
        val name = locs?.info.orEmpty()
        val description = locs?.description.orEmpty()

        // Stays null when the model has no metadata.
        val size = model.metadata?.run {
            RawSize(
                width = width,
                height = height,
                minWidth = minWidth,
                minHeight = minHeight,
                minWithPlus = minWithPlus,
                maxWidth = maxWidth,
                maxHeight = maxHeight,
                maxWithPlus = maxWithPlus,
                stepWidth = stepWidth,
                stepHeight = stepHeight,
                ratio = ratio,
                title = title,
                description = this.description,
                largerSide = largerSide
            )
        }

        val ratios = model.ratios.orEmpty()

        val badges = mutableListOf<ChipItem>()
        model.frames?.let { kf ->
            if (kf.start?.allowed == true || kf.end?.allowed == true) {
                // When both frames are allowed, the label joins the initial and final strings with
                // " / ".
                val txt = when {
                    kf.start?.allowed == true && kf.end?.allowed == true -> 
                        "${context.getString(R.string.initial_frame)} / ${context.getString(R.string.final_frame)}"
                    kf.start?.allowed == true -> context.getString(R.string.initial_frame)
                    else -> context.getString(R.string.final_frame)
                }
                badges.add(ChipItem(name = txt, iconResId = R.drawable.ic_images))
            }
        }

        if (model.references?.allowed == true) {
            badges.add(
                ChipItem(
                    context.getString(R.string.video_gen_references_title),
                    iconResId = R.drawable.ic_references
                )
            )
        }

        val resolutions = model.supportedResolutions
        if (resolutions.isNotEmpty()) {
            // Only the last and first entries are shown. For entries 480, 720, 1080 the label
            // reads "1080 - 480"; a single entry 1080 reads "1080".
            val upper = resolutions.last()
            val lower = if (resolutions.size > 1) resolutions.first() else null
            val res = lower?.let { "$upper - $it" } ?: upper.toString()

            badges.add(ChipItem(res, iconResId = R.drawable.ic_resolution))
        }

        if (model.withSoundEffects.enabled) {
            badges.add(
                ChipItem(
                    context.getString(R.string.audios_title),
                    iconResId = R.drawable.ic_sound_fx
                )
            )
        }

        if (model.multiShot.enabled) {
            // A count of zero or less counts as absent, and the label then uses 6.
            val count = model.multiShot.count.takeIf { it > 0 }

            badges.add(
                ChipItem(
                    context.getString(R.string.multishot_badge_tooltip, count ?: 6),
                    iconResId = R.drawable.ic_video_editor_clip
                )
            )
        }

        // A null baseCost becomes -1. hasCredits is true only when credits is true and the group
        // tag is available.
        return VideoGenModelView(
            id = model.id,
            name = name,
            description = description,
            logo = model.logo,
            api = model.api,
            maxImages = model.maxImages,
            selectionMode = model.selectionMode,
            settings = model.settings,
            supportQuality = model.supportQuality,
            supportFps = model.supportFps,
            supportedResolutions = model.supportedResolutions,
            withSound = model.withSoundEffects,
            multiShot = model.multiShot,
            baseCost = model.baseCost ?: -1,
            groupTag = model.groupTag,
            memberPrompt = model.memberPrompt,
            promptMaxLength = model.promptMaxLength,
            activeSelection = activeSelection,
            sizeConfig = size,
            ratios = ratios,
            badges = badges.toList(),
            showPlusBadge = model.showPlusBadge,
            audioInvariant = model.audioInvariant,
            defaultDuration = model.defaultDuration,
            frames = model.frames,
            seedRange = model.seedRange,
            framesPerSecond = model.framesPerSecond,
            supportedDuration = model.supportedDuration,
            voicesEndpoint = model.voicesEndpoint,
            removeBackgroundEndpoint = model.removeBackgroundEndpoint,
            textToSpeechEndpoint = model.textToSpeechEndpoint,
            seedParams = model.seedParams,
            addonPlans = model.addonPlans,
            addonProperties = model.addonProperties,
            gateKey = model.gateKey,
            hasCredits = credits && model.groupTag?.available == true
        )
    }

    /**
     * Only NetworkFailure gets its own text; every other error gets the generic message.
     */
    fun toErrorMessage(error: GenerationError): String = when (error) {
        is ApiError.NetworkFailure -> context.getString(R.string.error_network_error)
        else -> context.getString(R.string.generic_error_message)
    }

    companion object {

        /**
         * layoutMode is always FINISHED. Any field not listed here takes the CreationModel
         * constructor default.
         */
        fun toFinishedItem(video: FinishedCreation): CreationModel = CreationModel(
            id = video.id,
            name = video.name,
            status = video.status,
            prompt = video.prompt,
            videoUrl = video.videoUrl,
            type = video.type,
            progress = video.progress,
            createdAt = video.createdAt,
            poseModel = video.poseModel,
            removeBg = video.removeBg,
            errorRefundedCredits = video.errorRefundedCredits,
            layoutMode = LayoutMode.FINISHED,
            color = video.color,
            providerErrorMessage = video.providerErrorMessage,
            tokens = video.tokens,
            apiKey = video.apiKey,
            cachedVideoUri = video.cachedVideoUri
        )

        /**
         * A null models list becomes empty, and a null session gives 0 tokens and an empty
         * cachedVideoUri. isSelected and isEdit are always false.
         */
        fun toModel(wp: CreationDto): CreationModel = CreationModel(
            id = wp.id,
            name = wp.name,
            status = wp.status,
            prompt = wp.prompt,
            videoUrl = wp.videoUrl,
            thumbnailUrl = wp.thumbnailUrl,
            type = wp.type,
            progress = wp.progress,
            createdAt = wp.createdAt,
            expectedId = wp.expectedId,
            speed = wp.speed,
            startedAt = wp.startedAt,
            finishedAt = wp.finishedAt,
            mode = wp.mode,
            enhance = wp.enhance,
            error = wp.error,
            poseModel = wp.poseModel,
            removeBg = wp.removeBg,
            errorRefundedCredits = wp.errorRefundedCredits,
            layoutMode = wp.layoutMode,
            aspectRatio = wp.aspectRatio,
            width = wp.width,
            resolution = wp.resolution,
            color = wp.color,
            providerErrorMessage = wp.providerErrorMessage,
            styleId = wp.styleId,
            styleName = wp.styleName,
            category = wp.category,
            models = wp.models.orEmpty(),
            strength = wp.strength,
            currentBlockId = wp.currentBlockId.orEmpty(),
            isSelected = false,
            address = wp.address,
            duration = wp.duration,
            tokens = wp.session?.tokens ?: 0,
            isEdit = false,
            apiKey = wp.session?.apiKey,
            cachedVideoUri = wp.session?.cachedVideoUri.orEmpty(),
            interpolationRate = wp.interpolationRate,
            editPrompt = wp.editPrompt,
            groupTag = wp.groupTag,
            imageFromUri = wp.imageFromUri,
            rawOptionsJson = wp.rawOptionsJson,
            imageStartingFromUri = wp.imageStartingFromUri,
            imageFromUrl = wp.imageFromUrl
        )

        /**
         * Auto modes are skipped. Sorting by baseCost descending, with null as -1, before
         * distinctBy means the highest-cost entry for each model id is the one kept. Because the
         * sort is stable, ties keep their input order. Pairs for which containsModel returns true
         * are then dropped.
         */
        fun flattenUniqueItems(modes: List<VideoGenMode>): List<Pair<VideoGenMode, VideoGenModel>> {
            val uniquePairs = modes
                .filterNot { it.isAutoMode }
                .flatMap { mode ->
                    mode.models.orEmpty().map { model -> mode to model }
                }
                .sortedWith(compareByDescending { it.second.baseCost ?: -1 })
                .distinctBy { it.second.id }

            return uniquePairs.filter { pair ->
                !containsModel(modes, pair.second)
            }
        }

        fun findFeaturedPair(modes: List<VideoGenMode>): Pair<VideoGenMode, VideoGenModel>? {
            // Returns null when there is no auto mode, or when the first auto mode has a null or
            // empty model list. Later auto modes are ignored.
            val featuredMode = modes.firstOrNull { it.isAutoMode } ?: return null
            val featuredModel = featuredMode.models?.firstOrNull() ?: return null

            return featuredMode to featuredModel
        }

        fun matchesGroup(mode: VideoGenMode, query: String): Boolean {
            // This is a case-insensitive substring match on name or description, so an empty query
            // matches every mode.
            val q = query.lowercase()

            val name = mode.localization?.info.orEmpty().lowercase()
            val description = mode.localization?.description.orEmpty().lowercase()

            return listOf(name, description).any { it.contains(q) }
        }

        fun matchesItem(model: VideoGenModel, query: String): Boolean {
            // The query is lowercased only if it holds a letter that is not lowercase. The fields
            // below are always lowercased.
            val q = if (query.any { !it.isLowerCase() && it.isLetter() })
                query.lowercase()
            else
                query

            val name = model.localization?.info.orEmpty().lowercase()
            val description = model.localization?.description.orEmpty().lowercase()
            val api = model.api.lowercase()
            val id = model.id.lowercase()

            // A hit on any of the four fields is enough; an empty query matches every model.
            val isMatch = name.contains(q) ||
                    description.contains(q) ||
                    api.contains(q) ||
                    id.contains(q)

            return isMatch
        }
    }
}
