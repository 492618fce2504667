package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Picker rows of the voice filters sheet: title and current value; a tap goes to [onClick]. */
class SelectorDelegate(
    private val onClick: (VoiceFilterItem.Selector) -> Unit,
) : DelegateAdapter<VoiceFilterItem.Selector, SelectorDelegate.SelectorViewHolder>(VoiceFilterItem.Selector::class.java) {

    class SelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTv: TextView = view.findViewById(R.id.titleTv)
        val valueTv: TextView = view.findViewById(R.id.valueTv)
    }

    override fun createViewHolder(parent: ViewGroup): SelectorViewHolder =
        SelectorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_voice_filter_selector, parent, false))

    override fun bindViewHolder(
        model: VoiceFilterItem.Selector,
        holder: SelectorViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        holder.titleTv.setText(model.titleRes)
        // A null value (no use case picked) shows the "all" label.
        holder.valueTv.text = model.value ?: holder.itemView.context.getString(R.string.voices_filter_all)
        holder.itemView.setOnClickListener { onClick(model) }
    }
}
