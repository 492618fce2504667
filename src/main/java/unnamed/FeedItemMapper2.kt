/*
 * Maps video generation modes and models into VideoGenModelView cards and provides the list and
 * search helpers around them. buildItemModel does the field mapping and badge building. buildCard
 * and buildSelectedCard call it, then copy in the owner mode id, the section and the selection
 * state. The companion builds the flat model list, finds the featured auto-mode pair and checks
 * search queries without regard to case. flattenUniqueItems drops the model that findFeaturedPair
 * returns, so that model appears only through the featured pair.
 */
package unnamed

import com.daltarel.freepik.R

class FeedItemMapper2(val context: ResourceProvider) {

    fun buildCard(
        mode: VideoGenMode,
        item: VideoGenModel,
        currentSelectedModel: ChatResult?,
        videoModeEnabled: Boolean
    ): VideoGenModelView {
        // Selection here compares only the mode id with the selected id; the model id is not
        // checked, unlike in buildSelectedCard.
        val isSelected = currentSelectedModel != null && currentSelectedModel.id == mode.id
        // Mode fields override the values built from the model, and the section is fixed to
        // "featured".
        return buildItemModel(item, isSelected, videoModeEnabled).copy(
            name = mode.localization?.info.orEmpty().ifEmpty {
                item.localization?.info.orEmpty()
            },
            description = mode.localization?.description.orEmpty(),
            logo = mode.logo?.takeIf { it.isNotEmpty() } ?: item.logo,
            ownerModeId = mode.id,
            cellSection = "featured"
        )
    }

    /**
     * Builds a card for one model inside a mode. The caller supplies the section, and the
     * description is always cleared.
     */
    fun buildSelectedCard(
        aiModel: VideoGenMode,
        modelItem: VideoGenModel,
        currentSelectedModel: ChatResult?,
        resolvedSelectedId: String?,
        sectionType: String,
        videoModeEnabled: Boolean
    ): VideoGenModelView {
        // The mode must match, and the model must be either the selection's chosen model or the
        // resolved selected id.
        val isSelected = currentSelectedModel != null && currentSelectedModel.id == aiModel.id &&
                (modelItem.id == currentSelectedModel.model?.id || modelItem.id == resolvedSelectedId)
        return buildItemModel(modelItem, isSelected, videoModeEnabled).copy(
            description = "",
            ownerModeId = aiModel.id,
            cellSection = sectionType
        )
    }

    /**
     * Copies the model's fields into a view and builds its badge chips in a fixed order:
     * keyframes, references, resolution, sound effects, multishot.
     */
    fun buildItemModel(model: VideoGenModel, activeSelection: Boolean, videoModeEnabled: Boolean): VideoGenModelView {
        val locs = model.localization
        val name = locs?.info.orEmpty()
        val description = locs?.description.orEmpty()

        val badges = mutableListOf<ModelChip>()
        // A single keyframes chip is added only if the start or end frame is allowed. Its text
        // depends on which of them are allowed.
        model.keyframes?.let { kf ->
            if (kf.start?.allowed == true || kf.end?.allowed == true) {
                val txt = when {
                    // With both frames allowed, the two labels are joined as "initial / final".
                    kf.start?.allowed == true && kf.end?.allowed == true -> 
                        "${context.getString(R.string.initial_frame)} / ${context.getString(R.string.final_frame)}"
                    kf.start?.allowed == true -> context.getString(R.string.initial_frame)
                    else -> context.getString(R.string.final_frame)
                }
                badges.add(ModelChip(txt, R.drawable.ic_images, ModelChip.ChipStyle.DEFAULT))
            }
        }

        if (model.references?.allowed == true) {
            badges.add(
                ModelChip(
                    context.getString(R.string.video_gen_references_title),
                    R.drawable.ic_references,
                    ModelChip.ChipStyle.DEFAULT
                )
            )
        }

        // The resolution chip puts the last entry first. For example, ["720p", "1080p"] gives
        // "1080p - 720p", ["1080p"] gives just "1080p", and an empty list adds no chip.
        val resolutions = model.resolution
        if (resolutions.isNotEmpty()) {
            val upper = resolutions.last()
            val lower = if (resolutions.size > 1) resolutions.first() else null
            val res = lower?.let { "$upper - $it" } ?: upper

            badges.add(ModelChip(res, R.drawable.ic_resolution, ModelChip.ChipStyle.DEFAULT))
        }

        if (model.withSoundEffects.allowed) {
            badges.add(
                ModelChip(
                    context.getString(R.string.audios_title),
                    R.drawable.ic_sound_fx,
                    ModelChip.ChipStyle.DEFAULT
                )
            )
        }

        if (model.multiShot.allowed) {
            // A limit of zero or below becomes null, so the chip text is formatted with 6 instead.
            // A limit of 4 shows 4.
            val count = model.multiShot.limit.takeIf { it > 0 }

            badges.add(
                ModelChip(
                    context.getString(R.string.multishot_badge_tooltip, count ?: 6),
                    R.drawable.ic_video_editor_clip,
                    ModelChip.ChipStyle.DEFAULT
                )
            )
        }

        // A null baseCost becomes -1. The unlimited badge shows only when video mode is on and
        // the model has unlimited enabled.
        return VideoGenModelView(
            id = model.id,
            name = name,
            description = description,
            logo = model.logo,
            api = model.api,
            model = model.model,
            mode = model.mode,
            limitsKey = model.limitsKey,
            isDefault = model.isDefault,
            expectedTime = model.expectedTime,
            resolution = model.resolution,
            withSoundEffects = model.withSoundEffects,
            multiShot = model.multiShot,
            baseCost = model.baseCost ?: -1,
            creditsRange = model.creditsRange,
            maxPromptLength = model.maxPromptLength,
            duration = model.duration,
            isSelected = activeSelection,
            metadata = model.metadata,
            style = model.style,
            tags = badges.toList(),
            durationConfig = model.durationConfig,
            availableDurationRanges = model.availableDurationRanges,
            aspectRatio = model.aspectRatio,
            keyframes = model.keyframes,
            videoConstraints = model.videoConstraints,
            imageConstraints = model.imageConstraints,
            audioConstraints = model.audioConstraints,
            voiceControl = model.voiceControl,
            sharedReferencePool = model.sharedReferencePool,
            unlimited = model.unlimited,
            referenceTypes = model.referenceTypes,
            cameraMotion = model.cameraMotion,
            durationByResolution = model.durationByResolution,
            isDisabled = model.isDisabled,
            showUnlimitedBadge = videoModeEnabled && model.unlimited?.enabled == true,
            slug = model.slug
        )
    }

    /**
     * Only NetworkFailure gets a specific message; every other error maps to the generic error
     * text.
     */
    fun toErrorMessage(error: GenerationError): String = when (error) {
        is ApiError.NetworkFailure -> context.getString(R.string.error_network_error)
        else -> context.getString(R.string.generic_error_message)
    }

    companion object {

        /**
         * Drops auto modes and pairs each remaining model with its mode, then sorts the pairs by
         * baseCost in descending order, with null treated as -1. distinctBy keeps the first pair
         * for each model id. If x costs 5 in both mode A and mode B, the stable sort keeps A's
         * pair because A comes first.
         */
        fun flattenUniqueItems(modes: List<VideoGenMode>): List<Pair<VideoGenMode, VideoGenModel>> {
            val uniquePairs = modes
                .filterNot { it.isAutoMode }
                .flatMap { mode ->
                    mode.models.orEmpty().map { model -> mode to model }
                }
                .sortedWith(compareByDescending { it.second.baseCost ?: -1 })
                .distinctBy { it.second.id }

            // Removes the model that the featured auto-mode card shows. The featured pair is
            // looked up again for each remaining pair.
            return uniquePairs.filter { pair ->
                !containsModel(modes, pair.second)
            }
        }

        /** Whether the model is the one the featured (auto mode) card already shows. */
        private fun containsModel(modes: List<VideoGenMode>, model: VideoGenModel): Boolean =
            findFeaturedPair(modes)?.second?.id == model.id

        /**
         * Returns the first auto mode with its first model. It returns null if there is no auto
         * mode or that mode's models are null or empty.
         */
        fun findFeaturedPair(modes: List<VideoGenMode>): Pair<VideoGenMode, VideoGenModel>? {
            val featuredMode = modes.firstOrNull { it.isAutoMode } ?: return null
            val featuredModel = featuredMode.models?.firstOrNull() ?: return null

            return featuredMode to featuredModel
        }

        /**
         * Lowercases both the query and the mode's name and description, then does a substring
         * check. An empty query matches every mode.
         */
        fun matchesGroup(mode: VideoGenMode, query: String): Boolean {
            val q = query.lowercase()

            val name = mode.localization?.info.orEmpty().lowercase()
            val description = mode.localization?.description.orEmpty().lowercase()

            return listOf(name, description).any { it.contains(q) }
        }

        fun matchesItem(model: VideoGenModel, query: String): Boolean {
            // The query is lowercased only if it has a letter that is not lowercase. Otherwise
            // lowercasing would not change it, so either way the match ignores case.
            val q = if (query.any { !it.isLowerCase() && it.isLetter() })
                query.lowercase()
            else
                query

            val name = model.localization?.info.orEmpty().lowercase()
            val description = model.localization?.description.orEmpty().lowercase()
            val api = model.api.lowercase()
            val id = model.id.lowercase()

            // Besides the name and description, the api and id strings are searched too. An empty
            // query matches any model.
            val isMatch = name.contains(q) ||
                    description.contains(q) ||
                    api.contains(q) ||
                    id.contains(q)

            return isMatch
        }
    }
}
