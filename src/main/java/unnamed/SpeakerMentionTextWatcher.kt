/*
 * Highlights speaker mentions in the voice-over text input and opens a speaker picker when '@' is
 * typed. afterTextChanged rebuilds the mention colors from scratch and then reports the text to
 * the view model. onTextChanged records the '@' index in fragment.mentionStart and shows the
 * popup. On later edits it keeps that state only while the text from '@' to the cursor holds no
 * whitespace; otherwise it resets mentionStart to -1 and dismisses the popup.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView
import java.util.regex.Pattern

class SpeakerMentionTextWatcher(val fragment: VoiceOverFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // Every foreground color span is removed, not only mention ones, so stale highlights
            // never survive an edit.
            val spans = editable.getSpans(0, editable.length, ForegroundColorSpan::class.java)
            for (span in spans) {
                editable.removeSpan(span)
            }
            val names = fragment.speakers().map { it.name }
            if (names.isNotEmpty()) {
                val text = editable.toString()
                val ranges = ArrayList<IntRange>()
                val nonBlankNames = ArrayList<String>()
                // Blank names are skipped; with one, the pattern would reduce to a bare '@' and
                // color unrelated text.
                for (name in names) {
                    if (!name.isBlank()) {
                        nonBlankNames.add(name)
                    }
                }
                // Collect every "@name" occurrence that is not followed by a word character
                for (name in nonBlankNames) {
                    // Pattern.quote makes names with regex characters match literally. The
                    // lookahead rejects longer words, so speaker "Ann" matches "@ann," but not
                    // "@Anna".
                    val pattern = "@" + Pattern.quote(name) + "(?![\\w])"
                    for (match in Regex(pattern, RegexOption.IGNORE_CASE).findAll(text)) {
                        ranges.add(match.range)
                    }
                }
                for (range in ranges) {
                    val color = fragment.mentionColor.value
                    // The match range has an inclusive end, so one is added to get the exclusive
                    // end setSpan expects.
                    editable.setSpan(ForegroundColorSpan(color), range.first, range.last + 1, 33)
                }
            }
        }
        // Runs even for a null editable, which sends an empty string.
        fragment.viewModel().onEvent(VoiceOverViewModel.Event.TextChanged(editable?.toString() ?: ""))
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        var mention: String? = null
        // Only a single inserted character with nothing replaced can open the picker, so pasting
        // text that contains '@' does not.
        if (count == 1 && before == 0 && sequence != null) {
            val character = if (start >= 0 && start < sequence.length) sequence[start] else null
            if (character != null && character == '@') {
                val voice = fragment.viewModel().state.value.selectedVoice
                if (voice != null && VoiceMentions.supportsMentions(voice) && fragment.speakers().isNotEmpty()) {
                    // Stores the index of the '@' itself; the query check below begins one
                    // character after it.
                    fragment.mentionStart = start
                    val speakers = fragment.speakers()
                    if (speakers.isEmpty()) {
                        return
                    }
                    // Any open popup is dismissed first, so only one picker exists at a time.
                    fragment.dismissMentionPopup()
                    val popupView: View = fragment.layoutInflater.inflate(R.layout.voice_speaker_mention_popup, null)
                    val container: ViewGroup = popupView.findViewById<LinearLayout>(R.id.speakerMentionContainer)
                    for (speaker in speakers) {
                        val item = SpeakerItemBinding.inflate(fragment.layoutInflater, container)
                        val root = item.root as ConstraintLayout
                        val avatar = item.avatar as ShapeableImageView
                        (item.name as TextView).text = "@" + speaker.name
                        val avatarUrl = speaker.avatarUrl
                        if (avatarUrl != null && !avatarUrl.isBlank()) {
                            ImageLoading.into(avatar).load(avatarUrl)
                        } else {
                            avatar.setImageResource(R.drawable.ic_voice_over)
                        }
                        root.setOnClickListener(SpeakerClickListener(fragment, speaker, 24.toByte()))
                        container.addView(root)
                    }
                    val popup = MentionPopup(popupView)
                    popup.setOnDismissListener(PopupDismissListener(fragment, 1.toByte()))
                    popup.show(fragment.binding!!.mentionAnchor)
                    fragment.mentionPopup = popup
                    // Returning here skips the query check, which would otherwise see an empty
                    // query at the new '@'.
                    return
                }
            }
        }
        // A negative mentionStart means no mention is being tracked.
        if (fragment.mentionStart >= 0) {
            val text = sequence?.toString() ?: ""
            val mentionStart = fragment.mentionStart
            // The cursor comes from the text input, not from this callback's start and count.
            val selectionStart = fragment.binding!!.textInput.selectionStart
            // The mention query runs from after '@' to the cursor and must not contain whitespace
            run {
                // Example: text "hi @Bo" with mentionStart 3 and cursor 6 gives the query "Bo".
                // Typing a space then gives "Bo ", which ends tracking. Deleting the '@' or moving
                // the cursor onto or before it also ends tracking.
                if (mentionStart >= 0 && selectionStart > mentionStart && mentionStart < text.length && text[mentionStart] == '@') {
                    val from = mentionStart + 1
                    // coerceIn keeps the end index from running past the text or before the query
                    // start.
                    val query = text.substring(from, selectionStart.coerceIn(from, text.length))
                    for (c in query) {
                        if (c == ' ' || c == '\n' || c == '\t') {
                            return@run
                        }
                    }
                    mention = query
                }
            }
            // A valid query leaves mentionStart and the popup as they are.
            if (mention == null) {
                fragment.mentionStart = -1
                fragment.dismissMentionPopup()
            }
        }
    }
}
