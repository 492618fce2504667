/*
 * Stores the text around the editor's initial selection in EditorInfo for input methods. On API 30
 * and later the platform setter is used. On older versions the same data is written into extras
 * under fixed keys, with the text trimmed to a 2048-character window around the selection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class SurroundingTextCompat {

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence sourceText) {

        // The platform call receives the whole text with an offset of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.applySurroundingSubText(editorInfo, (CharSequence) sourceText);
            return;
        }

        // getClass throws a NullPointerException here if the text is null.
        sourceText.getClass();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.applySurroundingSubText(editorInfo, (CharSequence) sourceText);
            return;
        }

        // The selection is normalized so that start is never greater than end, even when the
        // selection was made backwards.
        int selStart = editorInfo.initialSelStart,
                selEnd = editorInfo.initialSelEnd,
                start = selStart > selEnd ? selEnd : selStart,
                end = selStart > selEnd ? selStart : selEnd,
                N = sourceText.length();

        // A selection outside the text's bounds clears the extras instead of copying anything.
        if (start < 0 || end > N) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }

        // For these input type class and variation combinations, taken from the low 12 bits of
        // inputType, no text is shared.
        if ((editorInfo.inputType & 4095) == 129
                || (editorInfo.inputType & 4095) == 225
                || (editorInfo.inputType & 4095) == 18) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }

        if (N <= MAX_SURROUNDING_TEXT_LENGTH) {
            putSurroundingTextExtras(editorInfo, sourceText, start, end);
            return;
        }

        // Keep the text around the selection within the buffer; a too long selection is left out.
        int selectionLength = end - start;
        if (selectionLength > MAX_CHARACTER_COUNT_SELECTION_LENGTH) {
            selectionLength = 0;
        }

        int available = (INTERNAL_BUFFER_CHARACTER_COUNT - selectionLength);
        // About 80% of the window goes before the selection and the rest after it. For example,
        // with 5000 characters and a caret at 3000, available is 2048, before is 1638 and after is
        // 410, so the slice runs from 1362 to 3410.
        int afterLength = Math.min(sourceText.length() - end, available - Math.min(start, (int) (((double) available * 0.8))));
        int beforeLength = Math.min(start, available - afterLength);
        int from = start - beforeLength;

        // The window start moves forward by one so that it never begins inside a surrogate pair.
        if (Character.isLowSurrogate(sourceText.charAt(from))) {
            from += 1;
            beforeLength -= 1;
        }

        // Dropping the last character avoids ending the window on half of a surrogate pair.
        if (Character.isHighSurrogate(sourceText.charAt((end + afterLength) - 1))) {
            afterLength -= 1;
        }

        int ns = beforeLength + selectionLength, ne = ns + afterLength;
        CharSequence output;

        // When an overlong selection was dropped, the text before and after it is joined, so head
        // and end both equal beforeLength.
        if (selectionLength != end - start) {
            CharSequence sub1 = sourceText.subSequence(from, from + beforeLength);
            CharSequence sub2 = sourceText.subSequence(end, end + afterLength);
            output = TextUtils.concat(sub1, sub2);
        } else {
            output = sourceText.subSequence(from, (ne + from));
        }

        putSurroundingTextExtras(editorInfo, output, beforeLength, ns);
    }

    private static final int INTERNAL_BUFFER_CHARACTER_COUNT = 2048;
    private static final int MAX_CHARACTER_COUNT_SELECTION_LENGTH = 1024;
    private static final int MAX_SURROUNDING_TEXT_LENGTH = INTERNAL_BUFFER_CHARACTER_COUNT;
    private static final String CONTENT_SURROUNDING_TEXT_KEY =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";
    private static final String CONTENT_SELECTION_HEAD_KEY =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";
    private static final String CONTENT_SELECTION_END_KEY =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";

    /**
     * Creates the extras bundle if it is missing. The text is stored as a SpannableStringBuilder
     * copy, or as null together with zero offsets.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence text, int selectionHead, int selectionEnd) {

        if (editorInfo.extras == null)
            editorInfo.extras = new Bundle();

        SpannableStringBuilder text2 = text != null ? new SpannableStringBuilder((CharSequence) text) : null;
        (editorInfo.extras).putCharSequence(CONTENT_SURROUNDING_TEXT_KEY, text2);
        (editorInfo.extras).putInt(CONTENT_SELECTION_HEAD_KEY, selectionHead);
        (editorInfo.extras).putInt(CONTENT_SELECTION_END_KEY, selectionEnd);
    }

    public static final class Api33Impl {
        public static void applyStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
            // This forwards the flag straight to the platform setter, which requires API 33 or
            // later.
            editorInfo.setStylusHandwritingEnabled(enabled);
        }
    }

    public static final class Api30Impl {
        public static void applySurroundingSubText(EditorInfo editorInfo, CharSequence sourceText) {
            editorInfo.setInitialSurroundingSubText(sourceText, 0);
        }
    }

}
