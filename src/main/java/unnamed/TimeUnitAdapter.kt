package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Rows of the time picker: each time unit in seconds, the selected one checked; a tap reports it. */
internal class TimeUnitAdapter(
    private val onTimeUnitSelected: (Int) -> Unit
) : DelegateAdapter<TimeUnitItem, TimeUnitAdapter.ViewHolder>(TimeUnitItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(DurationOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: TimeUnitItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            titleTv.text = root.context.getString(R.string.conversation_video_duration_value, model.time.toString())
            selectedCheckIv.isVisible = model.isSelected
            root.setOnClickListener { onTimeUnitSelected(model.time) }
        }
    }

    class ViewHolder(val binding: DurationOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
