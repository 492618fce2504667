package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import kotlinx.coroutines.internal.UndeliveredElementException
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Returns the position of [alignmentLine] in [placeable], placing the child when needed,
 * or [Int.MIN_VALUE] when the line is not provided.
 */
internal fun alignmentLinePosition(
    placeable: androidx.compose.ui.node.f,
    alignmentLine: AlignmentLineKey,
): Int {
    val child = checkNotNull(placeable.M0()) {
        "Child of $placeable cannot be null when calculating alignment line"
    }
    // A value already recorded for the line is returned without placing the child.
    if (placeable.P0().t().containsKey(alignmentLine)) {
        return placeable.P0().t()[alignmentLine] ?: Int.MIN_VALUE
    }
    val positionInChild = child.l0(alignmentLine)
    // Int.MIN_VALUE from the child means the child does not provide this line.
    if (positionInChild == Int.MIN_VALUE) return Int.MIN_VALUE
    val wasPlacingForAlignment = child.n
    val wasShallowPlacing = placeable.o
    // Both flags are raised only around e1() and then restored to their earlier values, so a
    // nested call keeps the outer state.
    child.n = true
    placeable.o = true
    placeable.e1()
    child.n = wasPlacingForAlignment
    placeable.o = wasShallowPlacing
    // R0() is packed: horizontal lines add the low 32 bits, others add the high 32. For (5L shl
    // 32) or 7, that adds 7 or 5.
    return positionInChild + if (alignmentLine is HorizontalAlignmentLineKey) {
        (child.R0() and 0xffffffffL).toInt()
    } else {
        (child.R0() shr 32).toInt()
    }
}

/**
 * Calls [handler] with [element] and reports a resulting failure to [context].
 */
internal fun reportUndeliveredElement(
    handler: (Any?) -> Unit,
    element: Any?,
    context: CoroutineContext2,
) {
    val result = invokeUndeliveredElementHandler(
        handler = handler,
        result = element,
        result2 = null,
    )
    // The result is non-null only when the handler threw. It goes to the context's exception
    // handler and is not thrown here.
    if (result != null) handleCoroutineException(context = context, exception = result)
}

/**
 * Calls [handler] with [result]. A failure is added to [result2] when given,
 * otherwise it is wrapped in a new [UndeliveredElementException].
 */
internal fun invokeUndeliveredElementHandler(
    handler: (Any?) -> Unit,
    result: Any?,
    result2: UndeliveredElementException?,
): UndeliveredElementException? {
    try {
        handler.invoke(result)
        return result2
    } catch (handlerException: Throwable) {
        // The identity check keeps one throwable from being both the cause and a suppressed
        // exception. In that case a new exception replaces result2.
        if (result2 != null && result2.cause !== handlerException) {
            result2.addSuppressed(handlerException)
            return result2
        }
        return UndeliveredElementException(
            "Exception in undelivered element handler for $result",
            handlerException
        )
    }
}

/**
 * A fully specified input needs an exact match. Otherwise bitDepth 0 and encoding 0 match
 * anything, and encoding 2 matches any encoding except 1. For example, input encoding 2 matches a
 * type with encoding 3. An empty set gives false. Types after the first match are never checked
 * for being fully specified.
 */
internal fun containsMatchingRange(input: RangeSpec, availableTypes: Set<RangeSpec>): Boolean {
    if (input.isFullySpecified())
        return availableTypes.contains(input);

    var match: RangeSpec? = null;
    for (type in availableTypes) {
        if (!(type.isFullySpecified()))
            throw IllegalArgumentException("Fully specified range is not actually fully specified.");
        if (input.bitDepth != 0 && input.bitDepth != type.bitDepth) continue;
        if (!(type.isFullySpecified()))
            throw IllegalArgumentException("Fully specified range is not actually fully specified.");
        when (input.encoding) {
            0 -> {
                match = type;
                break;
            }

            else -> {
                if ((input.encoding == 2 && type.encoding != 1) || input.encoding == type.encoding) {
                    match = type;
                    break;
                }
            }
        }
    }
    return match != null;
}

/**
 * Helper function to ensure that a state is valid. Callers pass in a boolean
 * expression and a message to use on [IllegalStateException].
 */
internal fun checkState(expression: Boolean, messageTemplate: String, vararg args: Any?) {
    // String.format runs only on failure.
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
    // Raw bits divided by 3 give the first guess. Each later line is a Newton step x - (x -
    // f/x²)/3 toward x³ = f; for f = 8 it nears 2.
    val estimate = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852)
    val refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334f
    return refined - (refined - (f / (refined * refined))) * 0.33333334f
}

internal fun doubleToMantissaBits(d: Double): Long {
    // Only exponent 1024 (infinity, NaN) is rejected. Zero and subnormals pass.
    require(isNormalDouble(d = d)) { "not a normal value" }
    val exponent = Math.getExponent(d)
    // Zero and subnormals report -1023 and have no implicit leading bit, so the fraction is
    // shifted left instead. For 1.0 the result is 1L shl 52.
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
    model: ImageModelItem,
    currentSpans: List<ImageEffectItem>?,
    staticDefaults: List<ImageEffectItem>?,
): List<ImageEffectItem>? {
    // Each forced id takes the first default with that id, in forcedModifiers order. Repeated ids
    // give repeated entries.
    val componentsStyles = model.forcedModifiers ?: emptyList()

    val combinedStyles = mutableListOf<ImageEffectItem>()

    componentsStyles.forEach { baseId ->
        val foundSpan = staticDefaults?.firstOrNull { it.id == baseId }

        if (foundSpan != null) {
            combinedStyles.add(foundSpan.copy(isFallback = true));
        }
    }

    if (combinedStyles.isEmpty()) {
        // When nothing matched, currentSpans are returned with isFallback cleared. Null stays
        // null.
        return currentSpans?.map { it.copy(isFallback = false) };
    }

    return combinedStyles;
}

internal fun isNormalDouble(d: Double): Boolean {
    return Math.getExponent(d) <= 1023
}

internal fun isPunctuationOrSymbol(codePoint: Int): Boolean {
    // Java types 20–24 are the dash, start, end, connector and other punctuation types. Types 29
    // and 30 are the opening and closing quote types.
    when (Character.getType(codePoint)) {
        29, 30 -> {
            return true
        }

        20, 21, 22, 23, 24 ->
            {
                return true
            }
    }
    when (codePoint) {
        // The ASCII $ + < = > ^ ` | ~ are symbols in Java, not punctuation, so they are listed
        // here.
        36, 43, 60, 61, 62, 94, 96, 124, 126 -> return true
        else -> return false
    }
}

internal fun isWhitespaceOrSeparator(codePoint: Int): Boolean {
    when (codePoint) {
        // Tab, line feed, form feed, carriage return and space, plus SPACE_SEPARATOR (type 12).
        // Vertical tab is not included.
        9, 10, 12, 13, 32 -> return true
        else -> return Character.getType(codePoint) == 12
    }
}

internal fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    // This form gives exactly stop at fraction 1. fraction is not clamped, so values outside 0..1
    // extrapolate.
    return ((1 - fraction) * start) + (stop * fraction)
}

internal fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    // Math.round rounds half up: lerpInt(0.5f, 0, 3) = round(1.5) = 2.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

internal fun getEditorTitle(tool: AnalyticsEvent4): String {
    // This when is exhaustive, so a new enum entry must get a title here before the file compiles.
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
    when (tool) {
        ToolUseCase.TTI -> {
            return "tti";
        }

        ToolUseCase.TTV -> {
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

        ToolUseCase.ASPECT_RATIO -> {
            return "expand";
        }

        ToolUseCase.ENHANCE -> {
            return "enhance";
        }

        ToolUseCase.SKETCH_TO_IMAGE -> {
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

        ToolUseCase.TTA -> {
            return "voice_generator";
        }

        ToolUseCase.TT_SFX -> {
            return "sfx_generator";
        }

        ToolUseCase.VOICE_CLONE -> {
            return "voice_cloning";
        }

        ToolUseCase.VOICE_CHANGER -> {
            return "voice_changer";
        }

        ToolUseCase.TT_MUSIC -> {
            return "music_generator";
        }
    }
}

internal fun parseFrameType(value: String): InputUsage {
    // Any value not listed falls back to IMAGE_REFERENCE rather than failing.
    return when (value) {
        "start_frame" -> InputUsage.START_FRAME
        "end_frame" -> InputUsage.END_FRAME
        "video_reference" -> InputUsage.VIDEO_REFERENCE
        else -> InputUsage.IMAGE_REFERENCE
    }
}

internal fun dispatchPointerEvent(
    pointerEvent: PointerEvent,
    offset: Long,
    block: (MotionEvent) -> Unit,
    forceCancel: Boolean,
) {
    val event = pointerEvent.motionEvent
        ?: throw IllegalArgumentException(
            "The PointerEvent receiver cannot have a null MotionEvent."
        )
    // The MotionEvent is changed in place. Its action and location are restored after block, so
    // block sees a cancel and local coordinates only during the call.
    val savedAction = event.action
    if (forceCancel) {
        event.action = MotionEvent.ACTION_CANCEL
    }
    // offset packs the x float bits in the high 32 bits and the y float bits in the low 32.
    event.offsetLocation(-Float.fromBits((offset shr 32).toInt()), -Float.fromBits((offset and 0xffffffffL).toInt()))
    block(event)
    event.offsetLocation(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()))
    event.action = savedAction
}

internal fun cornerRadiusToString(packed: Long): String {
    // Equal halves print as circular, otherwise as elliptical with both values.
    return if (Float.fromBits((packed shr 32).toInt()) == Float.fromBits((packed and 0xffffffffL).toInt())) {
        "CornerRadius.circular(${formatDecimal(Float.fromBits((packed shr 32).toInt()))})"
    } else {
        "CornerRadius.elliptical(${formatDecimal(Float.fromBits((packed shr 32).toInt()))}, ${formatDecimal(Float.fromBits((packed and 0xffffffffL).toInt()))})"
    }
}

@Composable
@ReadOnlyComposable
internal fun getOverscrollEffectColor(direction: OverscrollDirection): TypedMarker3 {
    val config = LocalOverscrollConfig.current
    // START and END are read as their own entries. No layout direction maps them to LEFT or RIGHT.
    return when (direction) {
        OverscrollDirection.TOP -> config.top
        OverscrollDirection.BOTTOM -> config.bottom
        OverscrollDirection.LEFT -> config.left
        OverscrollDirection.RIGHT -> config.right
        OverscrollDirection.END -> config.end
        OverscrollDirection.START -> config.start
    }
}
