/*
 * A prompt text field that finds reference labels in its text, colors them, and deletes each one
 * as a unit on backspace. Labels are image reference labels, "@" plus each lora name from two
 * lists, and plain words. It also tracks an '@' mention query while a reference popup is open. An
 * optional leading chip is stored as one U+FFFC character at index 0; promptText, promptOffset and
 * notifyTextChanged hide it from callers, and the cursor is kept after it. Programmatic edits
 * raise suppressCallbacks around setText, then run formatText, which fixes sentence casing, and
 * applySpans, which rebuilds every chip and color span.
 */
package com.daltarel.freepik.features.tti.presentation.ui.components

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DropdownChipSpan
import unnamed.LeadingChipSpan
import unnamed.ReferenceTextWatcher
import unnamed.TemplateOptionSpan

/**
 * Only a two-argument constructor is declared, and it passes 0 as the default style attribute.
 */
class ReferenceEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs, 0) {

    companion object {
        val WHITESPACE = Regex("\\s+")

        private fun startsInsideWord(s: String, start: Int, label: String): Boolean =
            start > 0 && label.firstOrNull()?.isLetterOrDigit() == true && s[start - 1].isLetterOrDigit()

        fun findLabelRanges(
            s: String,
            label: String,
            ranges: MutableList<ReferenceRange>
        ) {
            var index = 0
            while (index < s.length) {
                val firstIndex = s.indexOf(label, startIndex = index, ignoreCase = true)
                if (firstIndex == -1) break

                val end = firstIndex + label.length

                // A match is rejected when a letter or digit follows it or startsInsideWord holds;
                // the search then resumes after that match, so overlapping occurrences of the same
                // label are not tried.
                if ((end < s.length && s[end].isLetterOrDigit()) || startsInsideWord(s, firstIndex, label)) {
                    index = firstIndex + label.length
                    continue
                }

                ranges.add(ReferenceRange(firstIndex, end, label))
                index = end
            }
        }

        fun labelMatchingAt(offset: Int, s: String, label: String): String? {
            var index = 0
            while (index < s.length) {
                val firstIndex = s.indexOf(label, startIndex = index, ignoreCase = true)
                if (firstIndex == -1) break

                val end = firstIndex + label.length

                if ((end < s.length && s[end].isLetterOrDigit()) || startsInsideWord(s, firstIndex, label)) {
                    index = firstIndex + label.length
                    continue
                }

                if (offset in firstIndex until end) return label

                index = firstIndex + label.length
            }
            return null
        }

        /**
         * Applies the same match rules as labelMatchingAt, but returns true as soon as any offset
         * in offsets falls inside a qualifying occurrence.
         */
        fun labelOverlaps(s: String, label: String, offsets: IntProgression): Boolean {
            var index = 0
            while (index < s.length) {
                val firstIndex = s.indexOf(label, startIndex = index, ignoreCase = true)
                if (firstIndex == -1) break

                val end = firstIndex + label.length

                if ((end < s.length && s[end].isLetterOrDigit()) || startsInsideWord(s, firstIndex, label)) {
                    index = firstIndex + label.length
                    continue
                }

                if (offsets.any { it in firstIndex until end }) return true

                index = firstIndex + label.length
            }
            return false
        }
    }

    var onTextChangedCallback: ((String) -> Unit)? = null
    var onImageReferenceMentioned: ((Int) -> Unit)? = null
    var onFilterReferences: ((query: String) -> Unit)? = null
    /**
     * The shown code invokes this whenever mention state is reset: on focus loss, when the cursor
     * leaves the query, and at the end of insertMention.
     */
    var onDismissReferencePopup: (() -> Unit)? = null
    var onLeadingChipClicked: (() -> Unit)? = null
    var onLeadingChipRemoved: (() -> Unit)? = null
    /**
     * Receives the touched span's groupIndex, options, selectedIndices and selectedText, in that
     * order.
     */
    var onTemplateOptionClicked: ((index: Int, labels: List<String>, ids: Set<Int>, currentValue: String) -> Unit)? = null

    /**
     * Mention state: mentionQueryAt only accepts referenceStart when the text has '@' there, and
     * the index counts the chip character. The three fields are reset together to false, -1 and
     * -1.
     */
    var referenceActive = false
    var referenceStart = -1
    var lastSelection = -1
    /**
     * While typewriting is true, onKeyDown and onTouchEvent consume all input, and
     * onSelectionChanged skips mention tracking.
     */
    var typewriteJob: Job? = null
    var typewriting = false
    /**
     * Set true only for the duration of a programmatic edit and cleared right after it. The
     * typewriter keeps it true until its last character is shown.
     */
    var suppressCallbacks = false
    /**
     * Work launched here runs on the main thread, which setText requires; onDetachedFromWindow
     * cancels the current job.
     */
    val typewriteScope = CoroutineScope(Dispatchers.Main)

    /**
     * Only ReferenceImageView entries with a non-empty label supply labels. setReferenceItems is
     * the only writer, and it also reapplies spans.
     */
    var referenceItems: List<DelegateAdapterItem> = emptyList()
        private set
    /**
     * Each lora name is matched as "@" plus the name. Assigning these lists does not recolor the
     * text until applySpans or formatText runs again.
     */
    var loraNames: List<LoraView> = emptyList()
    var serverLoraNames: List<LoraView> = emptyList()
    /**
     * Words are matched as given; the before-check from startsInsideWord applies only when a word
     * starts with a letter or digit.
     */
    var wordReferences: List<String> = emptyList()
    /**
     * Span offsets are in prompt coordinates; applySpans and onTouchEvent add the chip offset
     * before using them.
     */
    private var templateOptionSpans: List<TemplateOptionSpan> = emptyList()
    /**
     * Holds the span found under the last ACTION_DOWN until the next ACTION_UP or ACTION_CANCEL.
     */
    var pressedOption: TemplateOptionSpan? = null

    /**
     * A non-null id alone does not mean the text holds the chip character; hasChipInText checks
     * both conditions.
     */
    private var leadingChip: String? = null
    /**
     * True from an ACTION_DOWN on the leading chip until the next UP or CANCEL.
     */
    var touchingReference = false

    // The leading chip occupies a single object-replacement character at the start of the text
    private val chipPrefix: String get() = if (leadingChip != null) "\uFFFC" else ""
    /**
     * Equals 1 only when a chip id is set and the text starts with U+FFFC. Add it to a prompt
     * position to get an editable position.
     */
    val promptOffset: Int get() = if (hasChipInText()) 1 else 0
    /**
     * Strips a leading U+FFFC whether or not leadingChip is set.
     */
    val promptText: String get() {
        val raw = text?.toString().orEmpty()
        return if (raw.startsWith('\uFFFC')) raw.substring(1) else raw
    }

    /**
     * Added in init and again in onAttachedToWindow. onDetachedFromWindow removes it after
     * dropping its pendingRunnable from its handler.
     */
    val debouncedWatcher = ReferenceTextWatcher(this)

    /**
     * Clamps to 0..length, so callers can pass shifted positions such as savedSelection + delta;
     * for example, 12 on a 10-character text selects 10.
     */
    private fun setSelectionSafe(position: Int) {
        val length = text?.length ?: 0
        setSelection(position.coerceIn(0, length))
    }

    init {
        // onAttachedToWindow removes this watcher before adding it again, so it stays registered
        // once across attach and detach cycles.
        addTextChangedListener(debouncedWatcher)

        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        isEnabled = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Turns suggestions on the keyboard off and drops auto-correct and auto-complete
        inputType =
            ((inputType and 0x67fff) or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) and
                    (InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE).inv()

        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from swapping in a full-screen extracted
        // editor, so the field and its spans stay in use.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus closes an open mention the same way as moving the cursor out of the query.
        if (!focused && referenceActive) {
            referenceActive = false
            referenceStart = -1
            lastSelection = -1
            onDismissReferencePopup?.invoke()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the typewriter runs, every key is consumed, so typed input cannot interleave with
        // the animated text.
        if (typewriting) return true

        val start = selectionStart
        val currentText = text?.toString().orEmpty()

        // Backspace when the character before the cursor belongs to a label removes the whole
        // label instead of one character.
        if (keyCode == KeyEvent.KEYCODE_DEL && start > 0) {
            val atCursor = labelAtOffset(start - 1, currentText)
            if (atCursor != null) {
                val fullText = text?.toString().orEmpty()
                val cursor = selectionStart
                val compareLength = minOf(cursor, fullText.length)
                val regionAroundCursor = fullText.substring(0, compareLength)

                // Looks for the last whole-word occurrence that ends at or before the cursor.
                // Unlike findLabelRanges, the start is not checked, and the search advances one
                // character at a time, so overlapping matches are also seen.
                var occurrenceStart = -1
                var searchIndex = 0
                while (searchIndex < regionAroundCursor.length) {
                    val foundIndex = regionAroundCursor.indexOf(atCursor, startIndex = searchIndex, ignoreCase = true)
                    if (foundIndex == -1) break

                    val afterEnd = foundIndex + atCursor.length
                    if (afterEnd >= fullText.length || !fullText[afterEnd].isLetterOrDigit()) {
                        if (afterEnd <= cursor) occurrenceStart = foundIndex
                    }

                    searchIndex = foundIndex + 1
                }

                // Deletes only an occurrence that ends exactly at the cursor: in "see @cat" with
                // the cursor at 8, the text becomes "see " and the cursor moves to 4.
                if (occurrenceStart != -1 && occurrenceStart + atCursor.length == cursor) {
                    // The edit happens with suppressCallbacks raised. formatText then restores
                    // casing and spans, and notifyTextChanged reports the result once.
                    suppressCallbacks = true
                    val newText = fullText.substring(0, occurrenceStart) +
                        fullText.substring(occurrenceStart + atCursor.length)
                    setText(newText)
                    setSelectionSafe(occurrenceStart)
                    suppressCallbacks = false
                    text?.let { formatText(it) }
                    notifyTextChanged(newText)
                }
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // With the chip present, any selection edge at 0 is moved to 1. The setSelection call
        // triggers this method again with the corrected range, and that second call runs the
        // mention checks.
        val chip = hasChipInText()
        if (chip && (selStart < 1 || selEnd < 1)) {
            setSelection(maxOf(selStart, 1), maxOf(selEnd, 1))
            return
        }

        if (!referenceActive || typewriting) return
        // lastSelection filters out repeated notifications for the same cursor position.
        if (selStart == lastSelection) return
        lastSelection = selStart

        val s = text?.toString().orEmpty()

        // A null query means the cursor moved to or before the '@', or whitespace was typed after
        // it, so the mention is closed.
        val mention = mentionQueryAt(selStart, s)
        if (mention == null) {
            referenceActive = false
            referenceStart = -1
            lastSelection = -1
            onDismissReferencePopup?.invoke()
        }
    }

    fun mentionQueryAt(cursor: Int, s: String): String? {
        if (referenceStart < 0 || cursor <= referenceStart) return null
        if (referenceStart >= s.length || s[referenceStart] != '@') return null

        val query = s.substring(
            referenceStart + 1,
            cursor.coerceAtMost(s.length)
        )
        if (query.contains(' ') || query.contains('\n') || query.contains('\t')) return null
        if (cursor < referenceStart) return null

        return query
    }

    /**
     * Removes the last whole-word occurrence of the label under the cursor that starts at or before
     * the cursor.
     */
    fun removeReferenceAtCursor(s: String) {
        val cursor = selectionStart
        val label = labelAtOffset(cursor, s) ?: return
        // The window reaches one label length past the cursor, so an occurrence that contains the
        // cursor is included. In "see @cat" with the cursor at 5, the window is the whole text and
        // the label at 4 is removed, leaving "see ".
        val beforeCursor = s.substring(0, minOf(cursor + label.length, s.length))

        var occurrenceStart = -1
        var searchIndex = 0
        while (searchIndex < beforeCursor.length) {
            val foundIndex = beforeCursor.indexOf(label, startIndex = searchIndex, ignoreCase = true)
            if (foundIndex == -1) break

            val afterEnd = foundIndex + label.length
            if (afterEnd >= s.length || !s[afterEnd].isLetterOrDigit()) {
                occurrenceStart = foundIndex
            }

            searchIndex = foundIndex + 1
        }

        if (occurrenceStart != -1) {
            suppressCallbacks = true
            val newText = s.substring(0, occurrenceStart) + s.substring(occurrenceStart + label.length)
            setText(newText)
            setSelectionSafe(occurrenceStart)
            suppressCallbacks = false
            text?.let { formatText(it) }
            notifyTextChanged(newText)
        }
    }

    /**
     * Shows text one character every 50 ms after the chip prefix, with the cursor kept at the end.
     * The same text is ignored unless an animation is running, in which case it restarts. Any
     * earlier job is cancelled first, so only one loop writes.
     */
    fun setTypewriteText(text: String) {
        val existing = promptText
        if (existing == text && !typewriting) return

        typewriteJob?.cancel()
        typewriteJob = null
        typewriting = true
        suppressCallbacks = true

        val prefix = chipPrefix
        text.let { setText(prefix) }
        typewriteJob = typewriteScope.launch {
            // For an empty string the loop body is skipped, and the job only clears the flags and
            // notifies.
            for (currentLength in 1..text.length) {
                setText(prefix + text.substring(0, currentLength))
                setSelectionSafe(this@ReferenceEditText.text?.length ?: 0)
                delay(50L)
            }

            // The flags are cleared before spans are applied, and a single notification carries
            // the complete text. applySpans only colors; the characters are not reformatted.
            typewriting = false
            suppressCallbacks = false
            this@ReferenceEditText.text?.let { applySpans(it) }
            this@ReferenceEditText.text?.let { notifyTextChanged(it.toString()) }
            typewriteJob = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeTextChangedListener(debouncedWatcher)
        addTextChangedListener(debouncedWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling mid-animation leaves the partial text in place; clearing the flags lets the
        // view accept input again after reattach.
        typewriteJob?.cancel()
        typewriteJob = null
        typewriting = false
        suppressCallbacks = false
        debouncedWatcher.let { watcher ->
            watcher.pendingRunnable?.let { watcher.handler.removeCallbacks(it) }
            watcher.pendingRunnable = null
        }
        removeTextChangedListener(debouncedWatcher)
    }

    /**
     * Skips the write when the prompt already matches and the chip character is present whenever
     * leadingChip is set. The old cursor index is restored, clamped to the new length, and spans
     * are applied in a posted runnable after the current message.
     */
    fun setTextWithoutCallback(text: String) {
        val current = promptText
        if (current == text && (leadingChip == null || hasChipInText())) return

        val savedSelection = selectionStart

        suppressCallbacks = true
        setText(chipPrefix + text)
        setSelectionSafe(savedSelection)
        suppressCallbacks = false
        post { this.text?.let { applySpans(it) } }
    }

    /**
     * Maps a prompt position to an editable position; with the chip present, prompt position 0
     * becomes 1.
     */
    fun setPromptSelection(promptPosition: Int) {
        setSelectionSafe(promptOffset + promptPosition)
    }

    /**
     * Unlike setTextWithoutCallback, this raises no suppressCallbacks and reapplies no spans; the
     * cursor moves to the end.
     */
    fun setChipText(text: String) {
        setText(chipPrefix + text)
        setSelectionSafe(this.text?.length ?: 0)
    }

    /**
     * Does nothing when the id is unchanged and the text already agrees with it. Otherwise the
     * chip character is inserted at or deleted from index 0 in place, and the cursor shifts by +1
     * or -1 to stay on the same prompt character; for example, cursor 5 becomes 6 when a chip is
     * added.
     */
    fun setLeadingChip(id: String?) {
        val hadChip = id != null
        if (id == leadingChip && hadChip == hasChipInText()) return
        val editable = text ?: return
        val savedSelection = selectionStart
        suppressCallbacks = true

        // Whether to insert or delete is decided from the text itself, not from the previous
        // leadingChip value.
        val existed = editable.startsWith('\uFFFC')
        leadingChip = id
        val offset = when {
            id != null && !existed -> {
                editable.insert(0, "\uFFFC")
                1
            }
            null == id && existed -> {
                editable.delete(0, 1)
                -1
            }
            else -> 0
        }
        setSelectionSafe(savedSelection + offset)

        suppressCallbacks = false
        applySpans(editable)
    }

    fun hasChipInText(): Boolean =
        leadingChip != null && text?.startsWith('\uFFFC') == true

    fun isOnLeadingChip(event: MotionEvent): Boolean {
        if (!hasChipInText()) return false

        val layout = layout ?: return false

        val x = event.x - totalPaddingLeft + scrollX
        val y = event.y - totalPaddingTop + scrollY
        val line = layout.getLineForVertical(y.toInt())

        if (line != 0) return false

        val chipLeft = layout.getPrimaryHorizontal(0)
        val chipRight = layout.getPrimaryHorizontal(1) - 6f * resources.displayMetrics.density
        return x in chipLeft..chipRight
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (typewriting) return true

        // Leading-chip taps come first. A DOWN on the chip claims the gesture, and the matching UP
        // fires onLeadingChipClicked only if it still lands on the chip. The UP is consumed either
        // way and never reaches the default handler.
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchingReference = isOnLeadingChip(event)
                    if (touchingReference) return true
                }
                MotionEvent.ACTION_UP -> if (touchingReference) {
                    touchingReference = false
                    if (isOnLeadingChip(event)) {
                        onLeadingChipClicked?.invoke()
                        return true
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL -> touchingReference = false
            }
        }

        when {
            templateOptionSpans.isEmpty() -> Unit
            null == event -> Unit
            else -> when (event.action) {
                // Finds the template option span under the finger. Offsets are shifted by
                // promptOffset, spans outside the text are skipped, and a hit needs the touch line
                // within the span's lines and x between the positions of its two ends.
                MotionEvent.ACTION_DOWN -> {
                    pressedOption = when (val layout = layout) {
                        null -> null
                        else -> {
                            val textLength = text?.length ?: 0
                            val x = event.x - totalPaddingLeft + scrollX
                            val y = event.y - totalPaddingTop + scrollY
                            val touchLine = layout.getLineForVertical(y.toInt())
                            val offset = promptOffset
                            templateOptionSpans.find { span ->
                                val spanStart = span.start + offset
                                val spanEnd = span.end + offset
                                when {
                                    spanStart < 0 -> false
                                    spanEnd > textLength -> false
                                    else -> {
                                        val startLine = layout.getLineForOffset(spanStart)
                                        val endLine = layout.getLineForOffset(spanEnd)

                                        when {
                                            touchLine < startLine || touchLine > endLine -> false
                                            !(x >= layout.getPrimaryHorizontal(spanStart) && x <= layout.getPrimaryHorizontal(spanEnd)) -> false
                                            else -> true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A hit consumes the DOWN so it skips default handling; a miss falls through
                    // to super.
                    when (null == pressedOption) {
                        true -> Unit
                        else -> return true
                    }
                }

                // The UP fires the callback for the span stored on DOWN without re-checking the UP
                // position, and consumes the event even when no callback is set.
                MotionEvent.ACTION_UP -> {
                    val clicked = pressedOption
                    pressedOption = null

                    if (clicked != null) {
                        val callback = onTemplateOptionClicked
                        if (callback != null) {
                            callback.invoke(
                                clicked.groupIndex,
                                clicked.options,
                                clicked.selectedIndices,
                                clicked.selectedText
                            )
                            return true
                        }
                        return true
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    pressedOption = null
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Half-open [start, end) range in the full text, holding the label as configured rather than
     * as typed.
     */
    data class ReferenceRange(val start: Int, val end: Int, val label: String)

    fun setReferenceItems(items: List<DelegateAdapterItem>) {
        referenceItems = items
        text?.let { applySpans(it) }
    }

    fun setTemplateOptionSpans(spans: List<TemplateOptionSpan>) {
        templateOptionSpans = spans
        text?.let { applySpans(it) }
    }

    /**
     * Strips one leading U+FFFC, regardless of leadingChip, before passing the text to
     * onTextChangedCallback.
     */
    fun notifyTextChanged(text: String) {
        val forCallback = text.startsWith('\uFFFC')
            .let { startsWithChip ->
                when {
                    startsWithChip -> text.substring(1)
                    else -> text
                }
            }

        onTextChangedCallback?.invoke(forCallback)
    }

    /**
     * Rewrites the whole text. Labels are copied in their configured spelling, and the first
     * letter of the text and the first letter after '.', '!' or '?' are uppercased. A space is
     * inserted after a '.' that is followed by a non-space. Spaces between words do not reopen
     * capitalization, so "hi.there now" becomes "Hi. There now".
     */
    fun formatText(editable: Editable) {
        val original = editable.toString()

        val rawFilters = filters

        val lengthFilter = rawFilters
            .filterIsInstance<InputFilter.LengthFilter>()
            .minOfOrNull { it.max }

        // Room left under the smallest LengthFilter: its max minus the current prompt length,
        // floored at 0, or Int.MAX_VALUE without a filter. For max 100 and a 98-character prompt
        // it is 2, so at most two spaces are inserted.
        val maxPromptLength = lengthFilter
            ?.let { maxOf(it - (original.length - promptOffset), 0) }
            ?: Int.MAX_VALUE

        val formatted = when {
            original.isEmpty() -> original
            else -> {
                // Labels from all four sources are sorted by start. At each position, ranges
                // ending at or before it are skipped, and a range starting exactly there is copied
                // whole.
                val knownLabelRanges = when (hasReferences()) {
                    false -> emptyList()
                    true  -> {
                        val ranges = mutableListOf<ReferenceRange>()
                        for (item in referenceItems.filterIsInstance<ReferenceImageView>()) {
                            if (item.label.isNotEmpty()) {
                                findLabelRanges(original, item.label, ranges)
                            }
                        }
                        for (lora in loraNames) {
                            findLabelRanges(original, "@${lora.name}", ranges)
                        }
                        for (lora in serverLoraNames) {
                            findLabelRanges(original, "@${lora.name}", ranges)
                        }
                        for (word in wordReferences) {
                            findLabelRanges(original, word, ranges)
                        }
                        ranges.sortedBy { it.start }
                    }
                }

                val structuredOutput = StringBuilder(original.length)
                var inputPosition = 0
                var rangeIndex = 0
                var atWordStart = true
                var remainingPromptChars = maxPromptLength

                while (inputPosition < original.length) {
                    while (rangeIndex < knownLabelRanges.size && knownLabelRanges[rangeIndex].end <= inputPosition) {
                        rangeIndex++
                    }

                    val activeRange = when {
                        rangeIndex < knownLabelRanges.size && knownLabelRanges[rangeIndex].start == inputPosition -> knownLabelRanges[rangeIndex]
                        else -> null
                    }

                    if (activeRange != null) {
                        structuredOutput.append(activeRange.label)
                        atWordStart = false
                        inputPosition = activeRange.end
                    } else {
                        val currentCharacter = original[inputPosition]

                        when {
                            currentCharacter in listOf('.', '!', '?') -> {
                                structuredOutput.append(currentCharacter)
                                atWordStart = true

                                // Only '.' gets an automatic space, and only while the length
                                // budget lasts; '!' and '?' only reopen capitalization.
                                if (remainingPromptChars > 0 && currentCharacter == '.') {
                                    val nextPosition = inputPosition + 1

                                    if (nextPosition < original.length && original[nextPosition] != ' ') {
                                        structuredOutput.append(' ')
                                        remainingPromptChars--
                                    }
                                }
                            }

                            else -> when {
                                currentCharacter.isLetter() -> {
                                    when {
                                        !atWordStart -> structuredOutput.append(currentCharacter)
                                        else -> {
                                            structuredOutput.append(currentCharacter.uppercaseChar())
                                            atWordStart = false
                                        }
                                    }
                                }

                                else -> {
                                    structuredOutput.append(currentCharacter)
                                    // Whitespace and the chip character leave atWordStart
                                    // unchanged, so a chip before "hi" still yields "Hi". Any
                                    // other non-letter, such as a digit, clears it: "3 dogs" stays
                                    // "3 dogs".
                                    if (currentCharacter != ' ' && currentCharacter != '\t' && currentCharacter != '\n' && currentCharacter != '\uFFFC') {
                                        atWordStart = false
                                    }
                                }
                            }
                        }

                        inputPosition++
                    }
                }

                structuredOutput.toString()
            }
        }

        // Only changed text is written back. Filters are detached for the replace so inserted
        // spaces are not cut, and the cursor moves by the length difference; "hi.there" with the
        // cursor at 8 ends with the cursor at 9.
        if (original != formatted) {
            suppressCallbacks = true
            val savedSelection = selectionStart
            val savedFilters = editable.filters
            editable.filters = emptyArray()
            editable.replace(0, editable.length, formatted)
            editable.filters = savedFilters
            setSelectionSafe(savedSelection + (formatted.length - original.length))
            suppressCallbacks = false
        }

        // Spans are rebuilt even when the text did not change.
        applySpans(editable)
    }

    /**
     * Checks sources in a fixed order: image labels, loraNames, serverLoraNames, then words. It
     * returns the first label with a whole-word occurrence containing pos.
     */
    fun labelAtOffset(pos: Int, s: String): String? {
        if (!hasReferences()) return null
        for (item in referenceItems.filterIsInstance<ReferenceImageView>()) {
            if (item.label.isNotEmpty()) labelMatchingAt(pos, s, item.label)?.let { return it }
        }
        for (lora in loraNames) labelMatchingAt(pos, s, "@${lora.name}")?.let { return it }
        for (lora in serverLoraNames) labelMatchingAt(pos, s, "@${lora.name}")?.let { return it }
        for (word in wordReferences) labelMatchingAt(pos, s, word)?.let { return it }
        return null
    }

    fun hasReferences(): Boolean =
        referenceItems.isNotEmpty() || loraNames.isNotEmpty() || serverLoraNames.isNotEmpty() || wordReferences.isNotEmpty()

    /**
     * Adds one ForegroundColorSpan in referenceColor for each qualifying occurrence of label. s
     * must equal the editable's current text so the offsets line up.
     */
    fun highlightLabel(
        editable: Editable,
        s: String,
        label: String
    ) {
        var start = 0
        while (start < s.length) {
            start = s.indexOf(label, startIndex = start, ignoreCase = true)
            if (start == -1) break
            val end = start + label.length
            // Same whole-word rule as findLabelRanges: a match followed by a letter or digit, or a
            // word label preceded by one, is not colored.
            if ((end >= s.length || !s[end].isLetterOrDigit()) && !startsInsideWord(s, start, label)) {
                editable.setSpan(
                    ForegroundColorSpan(referenceColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            start += label.length
        }
    }

    /**
     * Rebuilds the spans from scratch. Every ForegroundColorSpan, DropdownChipSpan and
     * LeadingChipSpan is removed first, including foreground spans set by other code, so repeated
     * calls do not stack spans.
     */
    fun applySpans(editable: Editable) {
        val foregroundSpans = editable.getSpans(
            0,
            editable.length,
            ForegroundColorSpan::class.java
        )
        for (span in foregroundSpans) editable.removeSpan(span)

        val chipSpans = editable.getSpans(
            0,
            editable.length,
            DropdownChipSpan::class.java
        )
        for (span in chipSpans) editable.removeSpan(span)

        val leadingSpans = editable.getSpans(
            0,
            editable.length,
            LeadingChipSpan::class.java
        )
        for (span in leadingSpans) editable.removeSpan(span)

        val plain = editable.toString()

        leadingChip?.let { label ->
            if (plain.startsWith('\uFFFC')) {
                // The chip span covers only [0, 1). Each size argument is a dp value multiplied by
                // the display density.
                val density = resources.displayMetrics.density
                val paddingH = 6f * density
                editable.setSpan(
                    LeadingChipSpan(
                        label,
                        leadingChipIcon,
                        leadingChipColor,
                        12f * density,
                        paddingH,
                        4f * density,
                        paddingH,
                        density,
                        paddingH,
                        160f * density,
                    ),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Template spans are shifted past the chip and dropped when empty or past the end. Their
        // shown text is displayText, or selectedText when displayText is null.
        val offset = if (leadingChip != null && plain.startsWith('\uFFFC')) 1 else 0
        templateOptionSpans.forEach { span ->
            val start = span.start + offset
            val end = span.end + offset
            if (start >= 0 && end <= plain.length && end > start) {
                editable.setSpan(
                    DropdownChipSpan(chipBackgroundColor, chipTextColor, span.displayText ?: span.selectedText),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Chips are drawn even with no reference sources; only label coloring depends on them.
        if (!hasReferences()) return

        for (item in referenceItems.filterIsInstance<ReferenceImageView>()) {
            if (item.label.isNotEmpty()) highlightLabel(editable, plain, item.label)
        }
        for (lora in loraNames) highlightLabel(editable, plain, "@${lora.name}")
        for (lora in serverLoraNames) highlightLabel(editable, plain, "@${lora.name}")
        for (word in wordReferences) highlightLabel(editable, plain, word)
    }

    fun insertMention(label: String) {
        if (referenceStart < 0) return

        val current = text?.toString().orEmpty()
        val cursor = selectionStart

        val before = when (referenceStart > 0) {
            true -> current.substring(0, referenceStart)
            else -> ""
        }
        val after = when (cursor < current.length) {
            true -> current.substring(cursor)
            else -> ""
        }

        val joined = before + label + after

        suppressCallbacks = true
        setText(joined)
        setSelectionSafe(before.length + label.length)
        suppressCallbacks = false

        text?.let { formatText(it) }
        notifyTextChanged(joined)

        referenceStart = -1
        referenceActive = false
        lastSelection = -1
        onDismissReferencePopup?.invoke()
    }

    /**
     * LengthFilter variant that counts only prompt characters against max: a leading chip in dest
     * and chip characters in source are excluded.
     */
    class ReferenceLengthFilter(max: Int) : InputFilter.LengthFilter(max) {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Equals 1 when dest starts with the chip and the edit keeps it, either by starting
            // after index 0 or by being a pure insert at 0.
            val prefixLength = when (dest.length > 0 && dest[0] == '\uFFFC' && (dstart > 0 || dend == 0)) {
                true -> 1
                false -> 0
            }

            val incomingChipCount = (start until end).count { source[it] == '\uFFFC' }
            val insertedLength = end - start
            val replacedLength = dend - dstart

            // Equals 1 when the replaced range includes the chip at index 0, so existingPrompt
            // counts only replaced prompt characters.
            val replacedChip = when (dest.length > 0 && dest[0] == '\uFFFC' && dstart == 0 && dend > 0) {
                true -> 1
                false -> 0
            }
            val existingPrompt = replacedLength - replacedChip

            // An edit that replaces the whole non-empty text is always measured. Other edits pass
            // untouched unless they add prompt characters; replacing 2 prompt characters with 3
            // counts as growth.
            val insertionAtStart = dest.length > 0 && dstart == 0 && dend == dest.length

            val promptGrowing = (insertedLength - incomingChipCount) > existingPrompt

            when (!insertionAtStart && !promptGrowing) {
                true -> return null
                false -> Unit
            }

            // Prompt room after the edit. For max 10, a dest of a chip plus 9 prompt characters,
            // and "abc" appended at the end: 10 + 1 + 0 - 10 = 1, so only "a" is kept.
            val remaining = max + prefixLength + incomingChipCount - (dest.length - replacedLength)

            // Except for whole-text replacement, an edit may always keep as many prompt characters
            // as it replaces, plus its chip characters, so overtyping a selection at the limit
            // still works.
            val floor = when (insertionAtStart) {
                false -> existingPrompt + incomingChipCount
                true -> 0
            }

            val allowed = maxOf(remaining, floor)

            if (allowed >= insertedLength) return null

            var safe = allowed
            // Shortens the kept part by one when it would end on a high surrogate.
            if (safe > 0 && source[start + safe - 1].isHighSurrogate()) safe--

            return when {
                // When trimming drops below floor, the replaced text is returned and the edit has
                // no effect; a zero allowance inserts nothing.
                safe < floor -> dest.subSequence(dstart, dend)
                0 >= safe -> ""
                else -> source.subSequence(start, start + safe)
            }
        }
    }

    /**
     * Resolves colorSecondary from the context theme; typedValue.data is used directly as the
     * color.
     */
    private fun createLeadingChipColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            com.google.android.material.R.attr.colorSecondary, typedValue, true
        )
        return typedValue.data
    }
    private fun createLeadingChipIcon(context: Context): Drawable? {
        return AppCompatResources.getDrawable(context, R.drawable.ic_picture_m)
    }
    private fun createReferenceColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            com.google.android.material.R.attr.colorSecondary, typedValue, true
        )
        return typedValue.data
    }
    /**
     * Chip colors come from colorSecondaryContainer and colorOnSecondaryContainer, so the chips
     * follow the theme's container pair.
     */
    private fun createChipBackgroundColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            com.google.android.material.R.attr.colorSecondaryContainer, typedValue, true
        )
        return typedValue.data
    }
    private fun createChipTextColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            com.google.android.material.R.attr.colorOnSecondaryContainer, typedValue, true
        )
        return typedValue.data
    }
    /**
     * Each value is resolved once, on first use, from the view's context.
     */
    private val referenceColor: Int by lazy { createReferenceColor(context) }
    private val chipBackgroundColor: Int by lazy { createChipBackgroundColor(context) }
    private val chipTextColor: Int by lazy { createChipTextColor(context) }
    private val leadingChipColor: Int by lazy { createLeadingChipColor(context) }
    private val leadingChipIcon: Drawable? by lazy { createLeadingChipIcon(context) }
}
