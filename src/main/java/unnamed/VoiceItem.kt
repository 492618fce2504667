/*
 * Voice list entry for a delegate adapter; the item itself is its content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VoiceItem(
    val voiceId: Int,
    val name: String,
    val previewImageUrl: String?,
    val exampleMp3Url: String?,
    val languageDisplay: LanguageFilter,
    val accentName: String?,
    val isPlaying: Boolean,
    val isSelected: Boolean,
    val isFavorite: Boolean,
    val isCloned: Boolean,
    val isProcessing: Boolean
) : DelegateAdapterItem {
    /**
     * The cloned or lib prefix keeps a cloned voice and a library voice with the same voiceId
     * distinct, e.g. voice:cloned:7 and voice:lib:7.
     */
    override fun id(): Any = "voice:${if (isCloned) "cloned" else "lib"}:$voiceId"
    override fun content(): Any = this
}
