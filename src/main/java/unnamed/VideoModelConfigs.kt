package unnamed

/**
 * Defines video model-specific constraints as declarative condition rules.
 */
object VideoModelConfigs {

    /**
     * Branches are tried in order and the first match wins, so every id check runs before the LTX
     * api and mode check. Unknown models get DEFAULT. Judging by the values placed in them, the
     * rule lists are positional: duration second, resolution third, aspect ratio fourth, sound
     * fifth, disable rules last.
     */
    fun buildModelConfig(model: VideoGenModelView): VideoModeConstraints {
        return when {
            // ─── Kling Omni 1 ──────────────────────────────────
            model.id == "kling-omni1" ->
                VideoModeConstraints(duration = listOf(omniDurationRule()))

            // ─── Kling Omni 3 ──────────────────────────────────
            // Duration capped at 10 with references or a video reference
            model.id == "kling-omni3" ->
                rules(
                    listOf(
                        ConditionRule.ModelRule(
                            FilterExpression.Or(
                                FilterExpression.Filled("references"),
                                FilterExpression.Equals("hasVideoReference", true)
                            ),
                            10,
                            null
                        ),
                        omniDurationRule()
                    ),
                    null, null, null, null
                )

            // ─── Kling 2.1 / 2.5 ───────────────────────────────
            // When keyframes.end is filled: force 1080p
            model.id == "kling-21" || model.id == "kling-25" ->
                rules(
                    null,
                    listOf(ConditionRule.ValueRule(FilterExpression.Filled("keyframes.end"), "1080p", null)),
                    null, null, null
                )

            // ─── Kling std ─────────────────────────────────────
            // When keyframes.end is filled and duration is 10: set duration to 5
            model.id == "kling-std" ->
                rules(
                    listOf(
                        ConditionRule.ValueRule(
                            FilterExpression.And(
                                FilterExpression.Filled("keyframes.end"),
                                FilterExpression.Equals("duration", 10)
                            ),
                            5,
                            null
                        )
                    ),
                    null, null, null, null
                )

            // ─── Veo 3.1 ───────────────────────────────────────
            // When references are filled: duration 8 and aspect ratio 16:9
            model.id == "google-veo3_1" -> {
                // One condition instance feeds both rules, so duration 8 and 16:9 always switch on
                // together.
                val references = FilterExpression.Filled("references")
                rules(
                    listOf(ConditionRule.ValueRule(references, 8, null)),
                    null,
                    listOf(ConditionRule.ValueRule(references, "16:9", null)),
                    null,
                    null
                )
            }

            // ─── Wan 2.7 ───────────────────────────────────────
            // Duration capped at 10
            model.id == "wan-2-7" ->
                rules(
                    listOf(ConditionRule.ModelRule(FilterExpression.Always, 10, null)),
                    null, null, null, null
                )

            // ─── OpenAI Sora 2 ─────────────────────────────────
            // Sound set to true when enabled for the model
            model.id == "openai-sora2-pro" || model.id == "openai-sora2-standard" ->
                if (!model.withSoundEffects.allowed) {
                    // With sound disabled nothing is forced, and the model behaves like any
                    // unlisted one.
                    VideoModeConstraints.DEFAULT
                } else {
                    // Always makes sound true whatever the user picked.
                    rules(
                        null, null, null,
                        listOf(ConditionRule.ValueRule(FilterExpression.Always, true, null)),
                        null
                    )
                }

            // ─── MiniMax Hailuo 02 ─────────────────────────────
            // 512p with (no keyframes.start or keyframes.end filled) forces 1080p
            model.id == "minimax-video-02" -> {
                val resolution512 = FilterExpression.Equals("resolution", "512p")
                // Per the code, 1080p is forced when the start frame is empty or the end frame is
                // filled. Only a start frame without an end frame keeps 512p.
                val keyframes = FilterExpression.Or(
                    FilterExpression.Empty("keyframes.start"),
                    FilterExpression.Filled("keyframes.end")
                )
                // The same 512p condition also drives the Disable rule in the last slot.
                rules(
                    null,
                    listOf(ConditionRule.ValueRule(FilterExpression.And(resolution512, keyframes), "1080p", null)),
                    null,
                    null,
                    listOf(ConditionRule.DisableRule(resolution512, null))
                )
            }

            // ─── MiniMax Hailuo 2.3 / 2.3 Fast ─────────────────
            // When resolution is 1080p: set duration to 6
            model.id == "minimax-video-2_3" || model.id == "minimax-video-2_3-fast" ->
                rules(
                    listOf(ConditionRule.ValueRule(FilterExpression.Equals("resolution", "1080p"), 6, null)),
                    null, null, null, null
                )

            // ─── LTX Fast tier ─────────────────────────────────
            // Duration of at least 10 with another resolution forces 1080p
            model.api == LTX_API && model.mode.equals(MODE_FAST, ignoreCase = true) ->
                rules(
                    null,
                    listOf(
                        ConditionRule.ValueRule(
                            FilterExpression.And(
                                FilterExpression.Not(FilterExpression.LessThan(10, "duration")),
                                FilterExpression.NotEquals("resolution", "1080p")
                            ),
                            "1080p",
                            null
                        )
                    ),
                    null, null, null
                )

            // ─── Default ───────────────────────────────────────
            else -> VideoModeConstraints.DEFAULT
        }
    }

    /** Sets duration to 5 when references are empty and duration is neither 5 nor 10. */
    fun omniDurationRule(): ConditionRule.ValueRule {
        // Example: no references and duration 7 gives 5, while duration 10 is kept. With
        // references any duration passes this rule, though Kling Omni 3 still caps it at 10.
        return ConditionRule.ValueRule(
            FilterExpression.And(
                FilterExpression.Empty("references"),
                FilterExpression.And(
                    FilterExpression.NotEquals("duration", 5),
                    FilterExpression.NotEquals("duration", 10)
                )
            ),
            5,
            null
        )
    }

    // The rule lists in the order the branches above give them; a null list means no rules.
    private fun rules(
        duration: List<ConditionRule>?,
        resolution: List<ConditionRule>?,
        aspectRatio: List<ConditionRule>?,
        soundEffects: List<ConditionRule>?,
        keyframeEnd: List<ConditionRule>?
    ) = VideoModeConstraints(
        duration = duration.orEmpty(),
        resolution = resolution.orEmpty(),
        aspectRatio = aspectRatio.orEmpty(),
        soundEffects = soundEffects.orEmpty(),
        keyframeEnd = keyframeEnd.orEmpty()
    )

    /**
     * The api must equal this exactly, while the mode is matched ignoring case.
     */
    private const val LTX_API = "ltx"
    private const val MODE_FAST = "fast"
}
