/*
 * Standalone helpers with no shared state: a formatted state check, float and double bit tricks,
 * Unicode character classification, linear interpolation, and fixed mappings from app enums to
 * editor titles, media names, tool slugs and frame usages.
 */
package unnamed

/**
 * Helper function to ensure that a state is valid. Callers pass in a boolean
 * expression and a message to use on [IllegalStateException].
 */
internal fun checkState(expression: Boolean, messageTemplate: String, vararg args: Any?) {
    // String.format runs only when the check fails, so a passing check costs no formatting.
    if (!expression) {
        throw IllegalStateException(String.format(messageTemplate, *args))
    }
}

/**
 * Null-safe equality check.
 */
internal fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    return a == b
}

internal fun areEqualRaw(lhs: Long, rhs: Long): Boolean {
    return lhs == rhs
}

/**
 * Approximates the cube root from a bit-level estimate refined by two Newton steps.
 */
internal fun fastCbrt(f: Float): Float {
    // Integer division of the raw bit pattern by three gives a rough cube root that the next two
    // lines refine.
    val estimate = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852)
    // Each step is Newton's method for x³ = f, x − (x − f/x²)/3; for f = 8 and x = 2 it gives 2 −
    // (2 − 8/4)/3 = 2, so an exact root is kept.
    val refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334f
    return refined - (refined - (f / (refined * refined))) * 0.33333334f
}

internal fun doubleToMantissaBits(d: Double): Long {
    // Math.getExponent returns -1023 for zero and subnormals, whose bits are shifted left by one;
    // any other value gets the implicit leading bit, so 1.0 yields 1 shl 52.
    require(isNormalDouble(d = d)) { "not a normal value" }
    val exponent = Math.getExponent(d)
    return if (exponent == -1023) {
        (d.toRawBits() and ((1L shl 52) - 1)) shl 1
    } else {
        (d.toRawBits() and ((1L shl 52) - 1)) or (1L shl 52)
    }
}

internal fun throwInvalidApplier(): Unit {
    throw IllegalStateException("Invalid applier")
}

internal fun collectMatchingSpanStyles(
    model: ImageGeneratorAiModeView,
    currentSpans: List<ImageEffectItem>?,
    staticDefaults: List<ImageEffectItem>?,
): List<ImageEffectItem>? {
    // Each forced id is matched against staticDefaults by id.toString(), and a repeated id adds
    // its match again; only when nothing matches do the current spans come back, marked not
    // fallback, or null if currentSpans is null.
    val componentsStyles = model.forcedModifiers ?: emptyList()

    val combinedStyles = mutableListOf<ImageEffectItem>()

    componentsStyles.forEach { baseId ->
        val foundSpan = staticDefaults?.firstOrNull { it.id.toString() == baseId }

        if (foundSpan != null) {
            combinedStyles.add(foundSpan.copy(isFallback = true));
        }
    }

    if (combinedStyles.isEmpty()) {
        return currentSpans?.map { it.copy(isFallback = false) };
    }

    return combinedStyles;
}

internal fun isNormalDouble(d: Double): Boolean {
    // Math.getExponent gives 1024 only for NaN and infinities, so only those fail; zero and
    // subnormals pass.
    return Math.getExponent(d) <= 1023
}

internal fun isPunctuationOrSymbol(codePoint: Int): Boolean {
    // In Character.getType terms, 29 and 30 are initial and final quote punctuation, and 20 to 24
    // are dash, start, end, connector and other punctuation.
    when (Character.getType(codePoint)) {
        29, 30 -> {
            return true
        }

        20, 21, 22, 23, 24 ->
            {
                return true
            }
    }
    // Besides punctuation, only these listed ASCII code points count; other symbol characters
    // return false.
    when (codePoint) {
        36, 43, 60, 61, 62, 94, 96, 124, 126 -> return true
        else -> return false
    }
}

internal fun isWhitespaceOrSeparator(codePoint: Int): Boolean {
    when (codePoint) {
        // These ASCII code points count directly; anything else must be in Character.getType
        // category 12, SPACE_SEPARATOR.
        9, 10, 12, 13, 32 -> return true
        else -> return Character.getType(codePoint) == 12
    }
}

internal fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    // Fraction is not clamped; start 10, stop 20, fraction 0.25 gives 12.5, and values outside
    // 0..1 extrapolate.
    return ((1 - fraction) * start) + (stop * fraction)
}

internal fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    // Fraction comes first here, and the offset is rounded half up: start 0, stop 10, fraction
    // 0.25 gives Math.round(2.5) = 3.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

internal fun getEditorTitle(tool: AnalyticsEvent4): String {
    // The when is exhaustive over AnalyticsEvent4, so a new entry will not compile until it gets a
    // title here.
    return when (tool) {
        AnalyticsEvent4.PROMPT -> "Image Editor - Prompt"

        AnalyticsEvent4.RETOUCH -> "Image Editor - Retouch"

        AnalyticsEvent4.RESIZE -> "Image Editor - Resize"

        AnalyticsEvent4.BACKGROUND_REMOVER -> "Image Editor - Remove background"

        AnalyticsEvent4.UPSCALER -> "Image Editor - Upscaler"

        AnalyticsEvent4.RESTYLE -> "Image Editor - Restyle"

        AnalyticsEvent4.SKIN_ENHANCE -> "Image Editor - Skin enhancer"

        AnalyticsEvent4.ADJUST_LIGHTING -> "Image Editor - Adjust"

        AnalyticsEvent4.ADJUST_CAMERA -> "Image Editor - Camera movement"

        AnalyticsEvent4.RELIGHT -> "Image Editor - Relight"
    }
}

internal fun getMediaTypeName(type: EventType): String {
    when (type) {
        EventType.IMAGE -> {
            return "image";
        }

        EventType.ICON -> {
            return "icon";
        }

        EventType.VIDEO -> {
            return "video";
        }

        EventType.AUDIO -> {
            return "audio";
        }
    }
}

internal fun getToolSlug(tool: ToolUseCase): String {
    // Several entries share one slug, such as TTV and VIDEO both giving "video_generator", so the
    // mapping cannot be reversed.
    when (tool) {
        ToolUseCase.TTI -> {
            return "tti";
        }

        ToolUseCase.TTV, ToolUseCase.VIDEO -> {
            return "video_generator";
        }

        ToolUseCase.BACKGROUND_REMOVER -> {
            return "background_remover";
        }

        ToolUseCase.REIMAGINE -> {
            return "reimagine";
        }

        ToolUseCase.RETOUCH -> {
            return "retouch";
        }

        ToolUseCase.ASPECT_RATIO, ToolUseCase.EXPAND -> {
            return "expand";
        }

        ToolUseCase.ENHANCE -> {
            return "enhance";
        }

        ToolUseCase.SKETCH_TO_IMAGE, ToolUseCase.SKETCH -> {
            return "sketch";
        }

        ToolUseCase.UPSCALER -> {
            return "upscaler";
        }

        ToolUseCase.PHOTO_EDITOR -> {
            return "photo_editor";
        }

        ToolUseCase.DESIGNER -> {
            return "designer";
        }

        ToolUseCase.CTI -> {
            return "cti";
        }

        ToolUseCase.CTV -> {
            return "ctv";
        }

        ToolUseCase.RENDER_FORM -> {
            return "render_form";
        }

        ToolUseCase.CAMERA -> {
            return "camera";
        }

        ToolUseCase.VIDEO_EDITOR -> {
            return "video_editor";
        }

        ToolUseCase.FLOWS -> {
            return "flows";
        }

        ToolUseCase.TTA, ToolUseCase.VOICE_GENERATOR -> {
            return "voice_generator";
        }

        ToolUseCase.TT_SFX, ToolUseCase.SFX_GENERATOR -> {
            return "sfx_generator";
        }

        ToolUseCase.VOICE_CLONE -> {
            return "voice_cloning";
        }

        ToolUseCase.VOICE_CHANGER -> {
            return "voice_changer";
        }

        ToolUseCase.TT_MUSIC, ToolUseCase.MUSIC_GENERATOR -> {
            return "music_generator";
        }
    }
}

internal fun parseFrameType(value: String): InputUsage {
    // Matching is exact and case-sensitive; any other string, including an empty one, becomes
    // IMAGE_REFERENCE.
    return when (value) {
        "start_frame" -> InputUsage.START_FRAME
        "end_frame" -> InputUsage.END_FRAME
        "video_reference" -> InputUsage.VIDEO_REFERENCE
        else -> InputUsage.IMAGE_REFERENCE
    }
}
