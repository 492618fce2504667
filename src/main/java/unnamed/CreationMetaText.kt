/*
 * Builds the meta line for a creation: its date, a "saved in" line naming a collection, or both.
 * When the collection name is found in that text it is made bold, underlined and clickable, and a
 * click calls onSavedInClick. When neither part exists the result is null.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.daltarel.freepik.R

internal fun buildCreationMetaText(
    context: Context,
    createdAt: String?,
    savedIn: String?,
    onSavedInClick: () -> Unit
): CharSequence? {
    val savedLine = savedIn
        ?.takeUnless { it.isBlank() }
        ?.let { context.getString(R.string.saved_in, it) }

    val showDate = !createdAt.isNullOrEmpty()
    val hasSavedLine = savedLine != null

    // Returns null rather than empty text when the date is missing and the collection name is null
    // or blank.
    if (!showDate && !hasSavedLine) return null

    val baseText = when {
        showDate && hasSavedLine -> {
            context.getString(R.string.creation_meta_line, createdAt, savedLine)
        }
        savedLine != null -> savedLine
        else -> createdAt
    }

    val collectionName = savedIn?.takeUnless { it.isBlank() } ?: return baseText

    val collectionSpanStart = when {
        savedLine == null -> null
        !showDate -> savedLine.indexOf(collectionName).takeIf { it >= 0 }
        else -> {
            // The combined line is taken to end with savedLine, so its offset is the total length
            // minus savedLine's length. Lengths 30 and 18 give 12, and a name at index 9 in
            // savedLine then starts at 21.
            val prefixLength = baseText!!.length - savedLine.length
            val indexInSavedLine = savedLine.indexOf(collectionName)
            if (indexInSavedLine < 0) null else prefixLength + indexInSavedLine
        }
    }

    if (collectionSpanStart == null) return baseText

    val spanEnd = collectionSpanStart + collectionName.length
    val spannable = SpannableString(baseText)

    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        collectionSpanStart,
        spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        UnderlineSpan(),
        collectionSpanStart,
        spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // A ClickableSpan only receives taps if the TextView uses a movement method such as
    // LinkMovementMethod.
    spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onSavedInClick()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = true
            }
        },
        collectionSpanStart,
        spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable
}
