/*
 * Passes text typed into a TextView through EmojiCompat once EmojiCompat has loaded, and lets the
 * text through unchanged otherwise. While EmojiCompat is still loading or has not started, the
 * filter registers a WeakInitCallback. When loading finishes, that callback posts itself to the
 * view's handler and, if the filter is still installed, reprocesses the view's whole text and
 * restores the selection. The callback is created once and kept in the callback field, and it
 * holds the view and the filter only through weak references.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter
{
    public WeakInitCallback callback;
    public final TextView textView;

    public EmojiInputFilter(TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(
            CharSequence sequence,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    )
    {
        TextView textView = this.textView;
        if (textView.isInEditMode())
        {
            return sequence;
        }
        int state = EmojiCompat.get().getLoadState();
        // States 0 (loading) and 3 (not yet started) can still lead to a load, so the callback is
        // registered for them; the same callback object is reused on later calls.
        if (state == 0 || state == 3)
        {
            EmojiCompat emojiCompat = EmojiCompat.get();
            WeakInitCallback callback = this.callback;
            if (callback == null)
            {
                callback = new WeakInitCallback(textView, this);
                this.callback = callback;
            }
            emojiCompat.registerInitCallback(callback);
            return sequence;
        }
        // Any state other than 1 (succeeded), a failed load among them, passes the text through
        // unchanged.
        if (state != 1)
        {
            return sequence;
        }
        else if ((dend == 0 && dstart == 0 && dest.length() == 0 && sequence == textView.getText())
                 || sequence == null)
        {
            // Reached when the view's own text is being set into an empty field, or when the input
            // is null; neither is processed.
            return sequence;
        }
        else
        {
            // Only the replaced range is processed. Example: start 2 and end 5 on "abcdef" hand
            // over "cde" with range 0 to 3.
            if (start != 0 || end != sequence.length())
            {
                sequence = sequence.subSequence(start, end);
            }
            return EmojiCompat.get().g(0, sequence.length(), 0, sequence);
        }
    }

    public static final class WeakInitCallback extends EmojiCompat.InitCallback implements Runnable
    {
        public final WeakReference viewRef;
        public final WeakReference filterRef;

        public WeakInitCallback(TextView textView, EmojiInputFilter filter)
        {
            this.viewRef = new WeakReference(textView);
            this.filterRef = new WeakReference(filter);
        }

        @Override
        public final void onInitialized()
        {
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null)
            {
                Handler handler = textView.getHandler();
                if (handler != null)
                {
                    // Posting moves the work to the view's thread; a view with no handler, or one
                    // already collected, is left alone.
                    handler.post(this);
                }
            }
        }

        @Override
        public final void run()
        {
            TextView textView = (TextView) this.viewRef.get();
            InputFilter filter = (InputFilter) this.filterRef.get();
            if (filter == null || textView == null) return;
            InputFilter[] filters = textView.getFilters();
            if (filters == null) return;
            for (int i = 0; i < filters.length; i++)
            {
                // The callback acts only while this filter is still among the view's filters and
                // the view is attached; otherwise it returns without changes.
                if (filters[i] == filter)
                {
                    if (textView.isAttachedToWindow())
                    {
                        CharSequence text = textView.getText();
                        CharSequence charSequence = EmojiCompat.get().g(
                                0,
                                text == null ? 0 : text.length(),
                                0,
                                text);
                        // Getting the identical object back means nothing changed, so setText is
                        // avoided.
                        if (text == charSequence) break;
                        // The selection is read from the new text before setText and then
                        // reapplied to it; if only one end is non-negative, a cursor is placed at
                        // that end.
                        int selectionStart = Selection.getSelectionStart(charSequence);
                        int selectionEnd = Selection.getSelectionEnd(charSequence);
                        textView.setText(charSequence);
                        if (charSequence instanceof Spannable)
                        {
                            Spannable spannable = (Spannable) charSequence;
                            if (selectionStart >= 0 && selectionEnd >= 0)
                            {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                            }
                            else if (selectionStart >= 0)
                            {
                                Selection.setSelection(spannable, selectionStart);
                            }
                            else if (selectionEnd >= 0)
                            {
                                Selection.setSelection(spannable, selectionEnd);
                            }
                        }
                    }

                    return;
                }
            }
        }
    }
}
