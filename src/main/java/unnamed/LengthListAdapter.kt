package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Rows of the duration range picker, the selected range checked; a tap reports the range. */
internal class LengthListAdapter(
    private val onLengthSelected: (DurationConfig) -> Unit
) : DelegateAdapter<DurationConfigItem, LengthListAdapter.ViewHolder>(DurationConfigItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(DurationOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: DurationConfigItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            titleTv.setText(labelRes(model.config))
            selectedCheckIv.isVisible = model.isSelected
            root.setOnClickListener { onLengthSelected(model.config) }
        }
    }

    /** The label of each range (the same strings as AppHelpers.getVideoDurationLabelRes). */
    private fun labelRes(config: DurationConfig): Int = when (config) {
        DurationConfig.QUICK_RANGE -> R.string.video_duration_quick_range
        DurationConfig.SHORT_RANGE -> R.string.video_duration_short_range
        DurationConfig.LONG_RANGE -> R.string.video_duration_long_range
        DurationConfig.EXTENDED_RANGE -> R.string.video_duration_extended_range
    }

    class ViewHolder(val binding: DurationOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
