/*
 * Helpers that check whether a video model supports multi-shot prompts and normalise each shot's
 * settings. buildShots caps the shot count from the config, clamps durations to the configured
 * range and drops disallowed camera motions. applyShotPrompts merges multi-shot prompts back into
 * one basic-mode prompt. Model support is checked against fixed sets of model identifiers.
 */
package unnamed

internal object ShotPromptUtils {

    val MULTI_SHOT_MODELS = setOf(
        "bytedance-seedance-pro-2.0",
        "bytedance-seedance-mini-2.0",
        "bytedance-seedance-pro-2.5",
        "wan-2-7"
    )

    val KLING_MODELS = setOf(
        "kling-30",
        "kling-30-turbo",
        "kling-omni3",
        "openai-sora2-pro"
    )

    /**
     * Matches tags like "[Shot 2] " in any case, capturing the shot number and swallowing the
     * spaces after it.
     */
    val SHOT_PATTERN = Regex("""\[Shot\s+(\d+)]\s*""", RegexOption.IGNORE_CASE)

    val KLING_MULTI_SHOT_MODELS = setOf(
        "kling-30",
        "kling-omni3"
    )

    /**
     * Shots without a duration add zero; for durations 3, null and 5 the sum is 8.
     */
    fun sumDurations(list: List<MultishotPrompt>): Int {
        val iterator = list.iterator()
        var sum = 0
        while (iterator.hasNext()) {
            sum = sum + (iterator.next().duration ?: 0)
        }
        return sum
    }

    fun hasAnyDuration(list: List<MultishotPrompt>): Boolean {
        // An empty list has no duration.
        if (list is Collection && list.isEmpty()) return false
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().duration != null) return true
        }
        return false
    }

    fun hasShotConfig(config: RawMedia?): Boolean {
        return config != null && config.durationEnabled && config.durationRange != null
    }

    fun shotCountOrDefault(config: RawMedia?): Int {
        // Falls back to 6 shots when there is no config or maxShots is zero or negative.
        return if (config != null && config.maxShots > 0) config.maxShots else 6
    }

    fun hasImageUri(generatorReferences: GeneratorReferences): Boolean {
        // Only the end keyframe's URI is checked.
        if (generatorReferences.keyframes?.end?.uri != null) {
            return true
        }
        return false
    }

    fun hasVideoReference(
        generatorReferences: GeneratorReferences,
        s: String
    ): Boolean {
        // Only models in KLING_MULTI_SHOT_MODELS can carry a video reference.
        if (!(s in KLING_MULTI_SHOT_MODELS)) return false
        if (hasImageUri(generatorReferences)) return true

        val references = generatorReferences.references ?: return false
        val images = references.images ?: return false
        if (images.isEmpty()) return false
        val iterator = images.iterator()

        while (iterator.hasNext()) {
            val id = iterator.next().identifier
            // For example, "video_abc" counts, but "video_temp_1" does not.
            if (id != null && id.startsWith("video_") && !id.startsWith("video_temp_")) {
                return true
            }
        }

        return false
    }

    fun canUseMultiShot(
        s: String,
        allowedCameraMotions: List<*>
    ): Boolean {
        return s in MULTI_SHOT_MODELS &&
                allowedCameraMotions.isNotEmpty()
    }

    fun buildShots(
        shotList: List<MultishotPrompt>,
        modelId: String,
        multishotConfig: RawMedia?,
        allowedCameraMotions: ArrayList<String>,
        onKlingResolution: Boolean
    ): ArrayList<MultishotPrompt> {
        val multishotConfig1 = multishotConfig
        val durationLimits = multishotConfig1?.durationRange

        val needsDuration = hasShotConfig(multishotConfig)
        val motionsAllowed = canUseMultiShot(modelId, allowedCameraMotions)

        // Extra shots beyond the allowed count are dropped.
        val sourceShots = shotList.take(shotCountOrDefault(multishotConfig))
        val shots = ArrayList<MultishotPrompt>(sourceShots.size)

        val iterator = sourceShots.iterator()
        while (iterator.hasNext()) {

            val shot = iterator.next()

            // No duration config gives null. On the Kling path, a missing duration stays null.
            // Otherwise it falls back to the range minimum. For a 3..10 range, 15 becomes 10, and
            // null becomes 3 when onKlingResolution is false.
            val normalizedDuration = when {
                !needsDuration -> null
                onKlingResolution -> shot.duration.clampDuration(durationLimits)
                else -> shot.duration.clampDuration(durationLimits) ?: durationLimits?.min?.toInt()
            }

            val startFrame = shot.startFrame
            // A camera motion is kept only if the model supports multi-shot and its key is in the
            // allowed list.
            val validatedMotion = shot.cameraMotion?.takeIf {
                motionsAllowed && it.key in allowedCameraMotions
            }

            // Every rebuilt shot has its start frame cleared.
            shots.add(
                shot.copy(
                    duration = normalizedDuration,
                    cameraMotion = validatedMotion,
                    startFrame = null
                )
            )
        }

        return shots
    }

    fun Int?.clampDuration(range: RangeConstraint?): Int? {
        if (this == null) return null
        if (range == null) return this

        // Without a minimum the value is returned unchanged, even if a maximum is set. A missing
        // maximum means no upper bound, so 2 in 3..null becomes 3.
        val min = range.min ?: return this
        val max = range.max
        return this.coerceIn(min.toInt(), max?.toInt() ?: Int.MAX_VALUE)
    }

    // Collapses the non-blank shot prompts into a single basic-mode prompt.
    fun ClipView.applyShotPrompts(): ClipView {
        val shots = shots
        // A clip that is not multi-shot is returned unchanged.
        if (!isMultishot()) return this

        val shotList = MixedHelpers.newEmptyList(shots)
        for (shot in shots) {
            if (!shot.prompt.isBlank()) {
                shotList.add(shot)
            }
        }

        // Camera motion comes from the first shot, even if that shot's prompt is blank.
        val shotMotion = shots.firstOrNull()?.cameraMotion
        val mergedPrompt = when {
            shotList.isEmpty() -> ""
            // Numbering follows position among the non-blank shots. For prompts "a ", "" and "b",
            // the result is "[Shot 1] a" and "[Shot 2] b" joined by a newline.
            shotList.size == 1 -> shotList.first().prompt.trim()
            else -> shotList
                .mapIndexed { index, shot -> "[Shot ${index + 1}] ${shot.prompt.trim()}" }
                .joinToString("\n")
        }

        // Switches the clip to basic mode and clears its shots and active shot, so the merged
        // prompt is its only prompt.
        val updated = copy(
            promptView = promptView.copy(prompt = mergedPrompt),
            cameraMotion = shotMotion ?: cameraMotion,
            mode = GenerationMode.BASIC,
            shots = emptyList(),
            activeShotId = null
        )

        return updated
    }
}
