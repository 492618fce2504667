/*
 * Immutable adapter row for an audio sample, holding its waveform amplitudes and playback state.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AudioSampleView(
    val id: String,
    val displayName: String,
    val progressLabel: String,
    val amplitudes: List<Float>,
    val isPlaying: Boolean,
    val playbackProgress: Float
) : DelegateAdapterItem {
    override fun id(): Any = id

    /**
     * Content is the whole instance, so a change to any field counts as changed content.
     */
    override fun content(): Any = this
}
