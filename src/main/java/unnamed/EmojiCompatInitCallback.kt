/*
 * Registered by EmojiCompatLoadState. On success it sets the shared state to true and gives the
 * owner a true holder; on failure the owner gets noScroll.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

internal class EmojiCompatInitCallback(
    private val state: MutableValueHolder<Boolean>,
    private val owner: EmojiCompatLoadState,
) : EmojiCompat.InitCallback() {
    override fun a() {
        // Initialization failed.
        owner.isEmojiReady = noScroll
    }

    override fun onInitialized() {
        // Initialization succeeded. Update the state to trigger recomposition.
        state.setValue(true)
        val readyState = BooleanValueHolder(true)
        owner.isEmojiReady = readyState
    }
}
