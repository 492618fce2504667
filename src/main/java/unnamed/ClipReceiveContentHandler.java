/*
 * Inserts the items of a received clip into a view's editable text. The first usable item replaces
 * the current selection, and each later item is appended after a newline. A payload whose source
 * reports 2 is handed back unchanged, and every other payload is consumed, with null returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

public final class ClipReceiveContentHandler implements ResultTransformer {
    @Override
    public final ContentPayload transform(ContentView contentView, ContentPayload contentPayload) {
        // Level 3 is Log.DEBUG, so each payload is logged only when the tag is enabled at debug
        // level.
        boolean loggable = Log.isLoggable("ReceiveContent", 3);
        ContentPayload.PayloadSource payloadSource = contentPayload.source;
        if (loggable) {
            Log.d("ReceiveContent", "onReceive: " + contentPayload);
        }
        if (payloadSource.getSource() == 2) {
            return contentPayload;
        }
        ClipData clip = payloadSource.getClip();
        int flags = payloadSource.getFlags();
        // The cast requires the view's text to be an Editable, and any other CharSequence fails
        // here with ClassCastException.
        Editable editableText = (Editable) contentView.getText();
        Context context = contentView.getContext();
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                // Plain-text insertion drops any styling spans.
                itemText = itemAt.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                // Without flag bit 1 the styled coercion is used, so spans from the clip are
                // carried into the editable.
                itemText = itemAt.coerceToStyledText(context);
            }
            // An item that coerces to null is skipped and does not count as the first insertion,
            // so the next usable item still replaces the selection.
            if (itemText != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(editableText);
                    int selectionEnd = Selection.getSelectionEnd(editableText);
                    // Start and end are ordered and clamped at 0 because the selection may be
                    // reversed or absent. For example, start 7 and end 3 give the range 3..7, and
                    // -1, -1 collapses to an insert at 0.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is moved to the range end before replacing, so after the replace
                    // it sits just after the inserted text, which is where later items are
                    // appended.
                    Selection.setSelection(editableText, max2);
                    editableText.replace(max, max2, itemText);
                    replaced = true;
                } else {
                    // The selection end advances with each insert, so the newline and then the
                    // item text land one after the other at the end of what was already inserted.
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), itemText);
                }
            }
        }
        return null;
    }
}
