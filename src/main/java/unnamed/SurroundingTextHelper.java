/*
 * Fills an EditorInfo with the text around the selection for input methods. On R and later, it
 * hands the text to the platform setter. On older releases, it checks the selection, withholds
 * password fields, trims long text to a window of at most 2048 chars around the selection, and
 * stores the text and offsets in the extras bundle.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class SurroundingTextHelper {
    public static void applySurroundingText(EditorInfo editorInfo, CharSequence surroundingText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SurroundingTextSupport.setSurroundingSubText(editorInfo, surroundingText);
            return;
        }
        // getClass() acts as a null check, so null text throws NullPointerException on the
        // older-release path.
        surroundingText.getClass();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SurroundingTextSupport.setSurroundingSubText(editorInfo, surroundingText);
            return;
        }
        // The offsets are normalised so start is the smaller one: initialSelStart 10 with
        // initialSelEnd 4 gives start 4 and end 10.
        int end = editorInfo.initialSelStart;
        int initialSelEnd = editorInfo.initialSelEnd;
        int start = end > initialSelEnd ? initialSelEnd : end;
        if (end <= initialSelEnd) {
            end = initialSelEnd;
        }
        int length = surroundingText.length();
        // A negative start or an end past the text stores null text with offsets 0 and 0.
        if (start < 0 || end > length) {
            putSurroundingExtras(editorInfo, null, 0, 0);
            return;
        }
        // Password inputs never expose their text
        int variation = editorInfo.inputType & 4095;
        // Masking with 4095 keeps only the low twelve bits of inputType, so higher flag bits do
        // not affect the comparison.
        if (variation == 129 || variation == 225 || variation == 18) {
            putSurroundingExtras(editorInfo, null, 0, 0);
            return;
        }
        // Text of up to 2048 chars is stored whole with the original offsets.
        if (length <= 2048) {
            putSurroundingExtras(editorInfo, surroundingText, start, end);
            return;
        }
        // Trim to at most 2048 chars around the selection; a selection longer than 1024 chars is dropped
        int selectionLength = end - start;
        int keptSelection = selectionLength;
        if (keptSelection > 1024) {
            keptSelection = 0;
        }
        int textAfter = surroundingText.length() - end;
        int budget = 2048 - keptSelection;
        // With length 5000 and a caret at 3000, budget is 2048 and 0.8 × 2048 floors to 1638. That
        // gives trailing min(2000, 410) = 410 and leading 1638, so the window is 1362..3410 with
        // the caret at 1638. With a caret at 4900 instead, trailing is 100 and leading takes the
        // rest, 1948.
        int trailing = Math.min(textAfter, budget - Math.min(start, (int) (budget * 0.8d)));
        int leading = Math.min(start, budget - trailing);
        int leadingStart = start - leading;
        // If a window edge would split a surrogate pair, the lone half is dropped: a low surrogate
        // at the start moves the start forward, and a high surrogate as the last char shortens the
        // end.
        if (Character.isLowSurrogate(surroundingText.charAt(leadingStart))) {
            leadingStart++;
            leading--;
        }
        if (Character.isHighSurrogate(surroundingText.charAt((end + trailing) - 1))) {
            trailing--;
        }
        int newSelectionEnd = leading + keptSelection;
        // When the selection is dropped, the text before and after it is joined and the selection
        // collapses to a caret at leading. Otherwise one contiguous slice is kept, and both
        // offsets shift back by leadingStart.
        surroundingText = keptSelection != selectionLength ?
            TextUtils.concat(surroundingText.subSequence(leadingStart, leadingStart + leading), surroundingText.subSequence(end, end + trailing)) :
            surroundingText.subSequence(leadingStart, (trailing + newSelectionEnd) + leadingStart);
        start = leading;
        end = newSelectionEnd;
        putSurroundingExtras(editorInfo, surroundingText, start, end);
    }

    public static void putSurroundingExtras(
        EditorInfo editorInfo,
        CharSequence charSequence,
        int selectionHead,
        int selectionEnd
    ) {
        // Creates the extras bundle only when it is absent; any existing entries are kept.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Copies the text and its spans into a SpannableStringBuilder. Null stays null, which
        // stores an empty value under the text key.
        CharSequence spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static final class StylusHandwritingSupport {
        public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
            // A thin wrapper around the platform setter, with no SDK check of its own.
            editorInfo.setStylusHandwritingEnabled(enabled);
        }
    }

    public static final class SurroundingTextSupport {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
            // Offset 0 places the given text at the start of the editor's content, so the
            // EditorInfo selection offsets index into it directly.
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }
}
