/*
 * Attaches an EmojiWatcher to an EditText and sets a single shared SpanEditableFactory as the
 * EditText's editable factory. The factory is created once, lazily and under a lock, and every
 * later helper reuses that instance.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {

    public final EditTextHelper helper;

    public static class BaseHelper {
    }

    public static final class EditTextHelper extends BaseHelper {

        public final EditText editText;

        public final EmojiWatcher textWatcher;

        public EditTextHelper(EditText editText) {
            this.editText = editText;
            EmojiWatcher emojiWatcher = new EmojiWatcher(editText);
            this.textWatcher = emojiWatcher;
            editText.addTextChangedListener(emojiWatcher);
            // Double-checked creation: the outer check skips the lock once the factory exists, and
            // the inner check stops two threads that both saw null from each building one.
            if (SpanEditableFactory.instance == null) {
                synchronized (SpanEditableFactory.lock) {
                    if (SpanEditableFactory.instance == null) {
                        SpanEditableFactory factory = new SpanEditableFactory();
                        try {
                            // With initialize set to false, Class.forName only looks the hidden
                            // DynamicLayout$ChangeWatcher class up and does not run its static
                            // initializer.
                            SpanEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpanEditableFactory.class.getClassLoader());
                        } catch (Throwable th) {
                            // The watcher class is optional; the factory works without it.
                        }
                        // Assigned after the lookup attempt whether it succeeded or not, so a
                        // failed lookup still leaves a usable factory.
                        SpanEditableFactory.instance = factory;
                    }
                }
            }
            // Runs on every construction, so each EditText gets the shared factory even when it
            // was created earlier.
            editText.setEditableFactory(SpanEditableFactory.instance);
        }
    }

    public EmojiEditTextHelper(EditText editText) {
        this.helper = new EditTextHelper(editText);
    }
}
