/*
 * Ties a TextView to an EmojiTextViewHelper built around it, forwarding input-filter wrapping and
 * both enable toggles to that helper's inner object.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final EmojiTextViewHelper helper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextViewHelper(textView);
    }

    public InputFilter[] filter(InputFilter[] inputFilterArr) {
        return this.helper.helper.filter(inputFilterArr);
    }

    /**
     * Emoji support stays enabled unless the styled attribute at index 14 is present and false.
     * The TypedArray is recycled in finally, even if reading throws, before the flag is applied.
     */
    public void loadAttributes(AttributeSet attributeSet, int i) {
        TextView textView = this.textView;
        boolean z = true;
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.EMOJI_ATTRS, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        applyEnabled(z);
    }

    public void setEnabled(boolean z) {
        this.helper.helper.setEnabled(z);
    }

    public void applyEnabled(boolean z) {
        this.helper.helper.applyEnabled(z);
    }
}
