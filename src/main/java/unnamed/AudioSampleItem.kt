package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One voice sample of the create-voice form as its row shows it. */
data class AudioSampleItem(
    val reference: AudioReference,
    val displayName: String,
    val progressLabel: String,
    val amplitudes: List<Float>,
    val playbackProgress: Float,
    val isPlaying: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = reference
    override fun content(): Any = this
}
