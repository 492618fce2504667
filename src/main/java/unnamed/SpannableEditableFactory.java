/*
 * Editable.Factory that wraps the text in a WatcherSpannableBuilder whenever spannableClass is
 * set, and otherwise falls back to the platform's default editable.
 */
package unnamed;

import android.text.Editable;

public final class SpannableEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile SpannableEditableFactory instance = null;
    public static Class<?> spannableClass = null;

    @Override
    public Editable newEditable(CharSequence charSequence) {
        Class<?> cls = spannableClass;
        return cls != null ? new WatcherSpannableBuilder(cls, charSequence) : super.newEditable(charSequence);
    }
}
