package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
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
            titleTv.setText(AppHelpers.getVideoDurationLabelRes(model.config))
            selectedCheckIv.isVisible = model.isSelected
            root.setOnClickListener { onLengthSelected(model.config) }
        }
    }

    class ViewHolder(val binding: DurationOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
