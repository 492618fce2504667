package unnamed

import androidx.emoji2.text.EmojiCompat

/**
 * Tracks whether EmojiCompat has finished loading.
 *
 * @see EmojiCompat
 */
internal class EmojiCompatLoadState {

    /**
     * If EmojiCompat is already loaded, returns a state of `true`. Otherwise returns a state
     * holding `false` and registers an [EmojiCompatInitCallback] that sets it to `true` once
     * initialization succeeds.
     */
    fun checkEmojiLoaded(): ValueHolder4<Boolean> {
        // EmojiCompat.get() throws if EmojiCompat was never initialized.
        val emojiCompat = EmojiCompat.get()
        // 1: loading has succeeded
        if (emojiCompat.loadState == 1) {
            return BooleanValueHolder(true)
        }
        // The caller observes this state, which flips to true from the callback on success.
        val loadedState = mutableStateOf(false)
        emojiCompat.registerInitCallback(EmojiCompatInitCallback(loadedState, this))
        return loadedState
    }

    /**
     * Null until initialization finishes; the callback then sets the success or failure holder.
     */
    var isEmojiReady: ValueHolder4<Boolean>? = null
}
