/*
 * Builds one shared load state; isEmojiReady stays null unless d() returns true.
 */
package unnamed

public object EmojiCompatHolder {
    val instance: EmojiCompatLoadState = EmojiCompatLoadState().apply {
        isEmojiReady = if (androidx.emoji2.text.d.d()) {
            checkEmojiLoaded()
        } else {
            null
        }
    }
}
