package unnamed

object ShotRequestRules {

    /**
     * Matches tags like "[Shot 2] " in any case, including the whitespace after them; group 1
     * holds the shot number.
     */
    val shotPattern = Regex("""\[Shot\s+(\d+)]\s*""", RegexOption.IGNORE_CASE)

    val multiShotModelIds = setOf(
        "kling-30",
        "kling-30-turbo",
        "kling-omni3",
        "openai-sora2-pro",
    )

    // Models for which shot references are kept.
    val seedanceModelIds = setOf(
        "bytedance-seedance-pro-2.0",
        "bytedance-seedance-mini-2.0",
        "bytedance-seedance-pro-2.5",
        "wan-2-7",
    )

    /**
     * Needs both a listed model and at least one reference, so an empty list always gives false.
     */
    fun isSeedanceWithReferences(modelId: String?, references: List<*>): Boolean =
        modelId in seedanceModelIds && references.isNotEmpty()

    /** Clamps [requested] to the range; without a range minimum it is returned unchanged. */
    fun clampDuration(requested: Int?, constraints: RangeConstraint?): Int? {
        if (requested == null) return null
        if (constraints == null) return requested
        // Without a minimum the value is returned unclamped even when a maximum is set; with a
        // range of null to 10, 15 stays 15.
        val min = constraints.min?.toInt() ?: return requested
        // A missing maximum means only the minimum applies; coerceIn throws if the maximum is
        // below the minimum.
        val max = constraints.max?.toInt() ?: Int.MAX_VALUE
        return requested.coerceIn(min, max)
    }

    fun hasVideoReference(state: GeneratorReferences, primaryModelId: String?): Boolean {
        // Only the Kling models listed below can carry a video reference.
        if (primaryModelId !in klingVideoModelIds) return false
        if (hasReferenceUri(state)) return true
        val images = state.references?.images ?: return false
        return images.any { source ->
            val id = source.identifier ?: return@any false
            // Ids starting with video_temp_ also start with video_, so they have to be excluded
            // explicitly.
            id.startsWith("video_") && !id.startsWith("video_temp_")
        }
    }

    /** True when the end frame holds an image. */
    fun hasReferenceUri(state: GeneratorReferences): Boolean =
        state.keyframes?.end?.uri != null

    val klingVideoModelIds = setOf(
        "kling-30",
        "kling-omni3",
    )

    /** [settings] are a model's multi-shot settings: allowed, shot limit and duration range. */
    fun isSettingsReady(settings: RawMedia?): Boolean =
        settings?.allowed == true && settings.durationRange != null

    fun resolveMaxShots(settings: RawMedia?): Int =
        settings?.limit?.takeIf { it > 0 } ?: 6

    fun anyHasDuration(shots: List<ShotView>): Boolean =
        shots.any { it.duration != null }

    fun sumDurations(shots: List<ShotView>): Int =
        shots.sumOf { it.duration ?: 0 }

    /**
     * Limits [shots] to the maximum shot count of [siteSettings].
     *
     * - Without ready settings, durations are cleared.
     * - With [preSelected], durations are only clamped to the range.
     * - Otherwise, clamped durations fall back to the range minimum.
     * - A shot keeps its reference (its start frame) only for models in [seedanceModelIds]
     *   when [referenceKeys] is not empty and contains the frame's uri.
     */
    fun adjustShots(
        shots: List<ShotView>,
        primaryModelId: String,
        siteSettings: RawMedia?,
        referenceKeys: ArrayList<*>,
        preSelected: Boolean,
    ): ArrayList<ShotView> {
        val durationConstraints = siteSettings?.durationRange
        val isSettingsReady = isSettingsReady(siteSettings)
        val isSeedanceMultiShot = isSeedanceWithReferences(primaryModelId, referenceKeys)
        // Shots past the limit are dropped; eight shots with no maxShots keep the first six.
        return shots.take(resolveMaxShots(siteSettings)).mapIndexed { _, shot ->
            val newDuration = when {
                !isSettingsReady -> null

                preSelected -> clampDuration(shot.duration, durationConstraints)

                else -> clampDuration(shot.duration, durationConstraints)
                    ?: durationConstraints?.min?.toInt()
            }

            shot.copy(
                duration = newDuration,
                startFrame = shot.startFrame
                    ?.takeIf { isSeedanceMultiShot && it.uri?.toString() in referenceKeys },
            )
        }.toCollection(ArrayList(shots.size))
    }

    /** Merges the shot prompts into a single prompt and turns the params into a basic request. */
    fun buildPromptFromShots(input: ClipView): ClipView {
        val shots = input.shots
        // Params that are not multi-shot are returned as they are.
        if (!input.isMultishot) return input

        val validPrompts = ArrayList<ShotView>(shots.size)
        for (shot in shots) {
            if (!shot.prompt.isBlank()) validPrompts.add(shot)
        }
        val full = if (validPrompts.isEmpty()) {
            ""
        } else if (validPrompts.size == 1) {
            // A single prompt is used on its own, without a shot tag.
            validPrompts.first().prompt.trim()
        } else {
            validPrompts
                .mapIndexed { i, shot -> "[Shot ${i + 1}] ${shot.prompt.trim()}" }
                .joinToString("\n")
        }

        // The first shot's start frame becomes the clip's start frame. With no shots, or no frame
        // on the first one, the existing start frame stays.
        val keyframes = input.references.keyframes
        val startFrame = shots.firstOrNull()?.startFrame ?: keyframes?.start
        return input.copy(
            promptView = input.promptView.copy(prompt = full),
            references = input.references.copy(
                keyframes = if (startFrame != null) (keyframes ?: Keyframes()).copy(start = startFrame) else keyframes
            ),
            promptType = GenerationMode.BASIC,
            shots = emptyList(),
            activeShotId = null,
        )
    }
}
