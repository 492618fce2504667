package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Section titles of the voice filters sheet. */
class HeaderDelegate(
    modelClass: Class<VoiceFilterItem.Header>,
) : DelegateAdapter<VoiceFilterItem.Header, HeaderDelegate.HeaderViewHolder>(modelClass) {

    class HeaderViewHolder(val titleTv: TextView) : RecyclerView.ViewHolder(titleTv)

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_voice_header, parent, false) as TextView)

    override fun bindViewHolder(
        model: VoiceFilterItem.Header,
        holder: HeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        holder.titleTv.setText(model.titleRes)
    }
}
