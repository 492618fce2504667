/*
 * Wraps an EditText's input connection so that each delete request goes to EmojiCompat first. At
 * construction it also lets EmojiCompat update the EditorInfo, when EmojiCompat is configured.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap out the wrapped
        // connection later.
        super(inputConnection, false);
        this.editText = editText;
        // EmojiCompat.get() throws before EmojiCompat has been set up, so the check guards against
        // that.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        // EmojiCompat gets the first try at the edit text's content. The wrapped connection deletes only
        // when that returns false.
        return EmojiCompat.handleDeleteSurroundingText(this, this.editText.getEditableText(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        // The true flag makes the two lengths count code points rather than UTF-16 chars.
        return EmojiCompat.handleDeleteSurroundingText(this, this.editText.getEditableText(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }

    public static final class Placeholder {
    }
}
