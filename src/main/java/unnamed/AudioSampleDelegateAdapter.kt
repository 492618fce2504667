/*
 * Binds AudioSampleItem rows for a delegate-based RecyclerView adapter. createViewHolder inflates
 * ItemAudioSampleBinding into a ViewHolder, and bindViewHolder copies the item's name, progress
 * label, amplitudes and playback progress onto it. Play and delete taps go to the two listeners
 * passed to the constructor, each receiving the bound item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class AudioSampleDelegateAdapter(
    val playListener: PlayListener,
    val deleteListener: DeleteListener
) : DelegateAdapter<AudioSampleItem, AudioSampleDelegateAdapter.ViewHolder>(AudioSampleItem::class.java) {

    fun interface PlayListener {
        fun onPlayClicked(item: AudioSampleItem)
    }

    fun interface DeleteListener {
        fun onDeleteClicked(item: AudioSampleItem)
    }

    override fun createViewHolder(parent: ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = ItemAudioSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(item: AudioSampleItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val binding = holder.binding
        binding.nameTv.text = item.displayName
        binding.progressTv.text = item.progressLabel
        binding.waveformView.amplitudes = item.amplitudes
        binding.waveformView.progress = item.playbackProgress

        // Shows pause while the item plays and play otherwise, so rebinding after a state change
        // flips the icon.
        binding.playBtn.setImageResource(
            if (item.isPlaying) R.drawable.ic_pause else R.drawable.ic_play_inset
        )

        // Listeners are set again on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        binding.playBtn.setOnClickListener { this.playListener.onPlayClicked(item) }
        binding.deleteBtn.setOnClickListener { this.deleteListener.onDeleteClicked(item) }
    }

    inner class ViewHolder(val binding: ItemAudioSampleBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
