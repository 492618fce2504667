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
                VideoModeConstraints(1021, listOf(omniDurationRule()), null, null, null, null)

            // ─── Kling Omni 3 ──────────────────────────────────
            // Duration capped at 10 with references or a video reference
            model.id == "kling-omni3" ->
                VideoModeConstraints(
                    1021,
                    listOf(
                        FieldRule.Max(
                            FieldCondition.Or(
                                FieldCondition.IsFilled("references"),
                                FieldCondition.Equals("hasVideoReference", true)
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
                VideoModeConstraints(
                    1019,
                    null,
                    listOf(FieldRule.SetValue(FieldCondition.IsFilled("keyframes.end"), "1080p", null)),
                    null, null, null
                )

            // ─── Kling std ─────────────────────────────────────
            // When keyframes.end is filled and duration is 10: set duration to 5
            model.id == "kling-std" ->
                VideoModeConstraints(
                    1021,
                    listOf(
                        FieldRule.SetValue(
                            FieldCondition.And(
                                FieldCondition.IsFilled("keyframes.end"),
                                FieldCondition.Equals("duration", 10)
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
                val references = FieldCondition.IsFilled("references")
                VideoModeConstraints(
                    1013,
                    listOf(FieldRule.SetValue(references, 8, null)),
                    null,
                    listOf(FieldRule.SetValue(references, "16:9", null)),
                    null,
                    null
                )
            }

            // ─── Wan 2.7 ───────────────────────────────────────
            // Duration capped at 10
            model.id == "wan-2-7" ->
                VideoModeConstraints(
                    1021,
                    listOf(FieldRule.Max(FieldCondition.Always, 10, null)),
                    null, null, null, null
                )

            // ─── OpenAI Sora 2 ─────────────────────────────────
            // Sound set to true when enabled for the model
            model.id == "openai-sora2-pro" || model.id == "openai-sora2-standard" ->
                if (!model.sound.enabled) {
                    // With sound disabled nothing is forced, and the model behaves like any
                    // unlisted one.
                    VideoModeConstraints.DEFAULT
                } else {
                    // Always makes sound true whatever the user picked.
                    VideoModeConstraints(
                        991,
                        null, null, null,
                        listOf(FieldRule.SetValue(FieldCondition.Always, true, null)),
                        null
                    )
                }

            // ─── MiniMax Hailuo 02 ─────────────────────────────
            // 512p with (no keyframes.start or keyframes.end filled) forces 1080p
            model.id == "minimax-video-02" -> {
                val resolution512 = FieldCondition.Equals("resolution", "512p")
                // Per the code, 1080p is forced when the start frame is empty or the end frame is
                // filled. Only a start frame without an end frame keeps 512p.
                val keyframes = FieldCondition.Or(
                    FieldCondition.IsEmpty("keyframes.start"),
                    FieldCondition.IsFilled("keyframes.end")
                )
                // The same 512p condition also drives the Disable rule in the last slot.
                VideoModeConstraints(
                    891,
                    null,
                    listOf(FieldRule.SetValue(FieldCondition.And(resolution512, keyframes), "1080p", null)),
                    null,
                    null,
                    listOf(FieldRule.Disable(resolution512, null))
                )
            }

            // ─── MiniMax Hailuo 2.3 / 2.3 Fast ─────────────────
            // When resolution is 1080p: set duration to 6
            model.id == "minimax-video-2_3" || model.id == "minimax-video-2_3-fast" ->
                VideoModeConstraints(
                    1021,
                    listOf(FieldRule.SetValue(FieldCondition.Equals("resolution", "1080p"), 6, null)),
                    null, null, null, null
                )

            // ─── LTX Fast tier ─────────────────────────────────
            // Duration of at least 10 with another resolution forces 1080p
            model.api == LTX_API && model.mode.equals(MODE_FAST, ignoreCase = true) ->
                VideoModeConstraints(
                    1019,
                    null,
                    listOf(
                        FieldRule.SetValue(
                            FieldCondition.And(
                                FieldCondition.AtLeast(10, "duration"),
                                FieldCondition.NotEquals("resolution", "1080p")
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
    fun omniDurationRule(): FieldRule.SetValue {
        // Example: no references and duration 7 gives 5, while duration 10 is kept. With
        // references any duration passes this rule, though Kling Omni 3 still caps it at 10.
        return FieldRule.SetValue(
            FieldCondition.And(
                FieldCondition.IsEmpty("references"),
                FieldCondition.And(
                    FieldCondition.NotEquals("duration", 5),
                    FieldCondition.NotEquals("duration", 10)
                )
            ),
            5,
            null
        )
    }

    /**
     * The api must equal this exactly, while the mode is matched ignoring case.
     */
    private const val LTX_API = "ltx"
    private const val MODE_FAST = "fast"
}
