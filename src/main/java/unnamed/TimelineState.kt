/*
 * Gathers a text timeline editor's state into holders made by ComposeHelpers2.createState, plus a
 * few plain vars. zoomHandler is the entry point for a new text field value. When the text
 * differs, it resets the handle mode and clears seeking, or looping if not seeking; it then zeroes
 * the start and end times, forwards the value to onChange and invalidates the router. The getters
 * read the current holder values.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class TimelineState(
    host: TextLayoutCache,
    private val router: Router,
    private val config: StateCallbacks
) {
    var host: TextLayoutCache = host

    var session: AudioFileRef? = null
    var surface: GatedCollector? = null

    // Starts from an empty value, with a buffer over the same text and range.
    val dispatcher = TimelineDispatcher(0).apply {
        val initialValue = TextEditValue(AnnotatedStringDefaults.EMPTY, Offset.Zero.packedValue, null)
        value = initialValue
        buffer = TextEditBuffer(AnnotatedStringDefaults.EMPTY, initialValue.range)
    }
    var text: AnnotatedString? = null
    val busy = ComposeHelpers2.createState(false)

    val mode = ComposeHelpers2.createState(HandleState.None)
    val progress = ComposeHelpers2.createState(DpSize(0f))
    val selection = ComposeHelpers2.createState<TextFieldValue?>(null)
    val isEditing = ComposeHelpers2.createState(false)
    val startTime = ComposeHelpers2.createState(Offset(Offset.Zero.packedValue))
    val endTime = ComposeHelpers2.createState(Offset(Offset.Zero.packedValue))

    val isPlaying = ComposeHelpers2.createState(false)
    val isMuted = ComposeHelpers2.createState(false)
    val isDragging = ComposeHelpers2.createState(false)
    var isReady: Boolean = true
    val isVisible = ComposeHelpers2.createState(true)

    val mediaSource = MediaSource(config)
    val isLooping = ComposeHelpers2.createState(false)
    val isSeeking = ComposeHelpers2.createState(false)
    /**
     * Replaceable at any time; zoomHandler calls whichever function is assigned when it runs.
     */
    var onChange: (TextEditValue) -> Unit = FieldExtractor3(1)
    val zoomHandler: (TextFieldValue) -> Unit = { textFieldValue ->
        // A null stored text counts as a text change.
        if (textFieldValue.text.text != text?.text) {
            mode.value = HandleState.None
            // Only one flag is cleared per text change: seeking if it is set, otherwise looping.
            if (isSeeking.value as Boolean) isSeeking.value = false else isLooping.value = false
        }
        setStartTime(Offset.Zero.packedValue)
        setEndTime(Offset.Zero.packedValue)
        onChange(textFieldValue)
        router.invalidate()
    }
    val gestureHandler = GestureHandler(this, 1)
    val history = LayerPaint()
    var lastTimestamp: ColorValue = ColorValue.Unspecified

    fun getMode(): HandleState {
        return mode.value
    }

    val isBusy: Boolean
        get() = busy.value

    fun getActiveSession(): AudioFileRef? {
        // Returns the session only while isValid reports true, so callers get null for both a
        // missing and an invalid session.
        return session?.takeIf { it.isValid() }
    }

    fun getSelection(): TextFieldValue? {
        return selection.value
    }

    /**
     * Takes a packed Offset value; zoomHandler passes Offset.Zero.packedValue here to reset the
     * end time.
     */
    fun setEndTime(time: Long) {
        endTime.value = Offset(time)
    }

    fun setStartTime(time: Long) {
        startTime.value = Offset(time)
    }
}
