// Written from its caller ImageSizeAdapter: the delegate of one aspect ratio in a row's horizontal list.
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Shows one aspect ratio by its name, marked when selected; a tap hands it to [onClick]. */
class PlanAction(val onClick: (AspectRatioItem) -> Unit) :
    DelegateAdapter<AspectRatioItem, PlanAction.ViewHolder>(AspectRatioItem::class.java) {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return ViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun bindViewHolder(model: AspectRatioItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.label.text = model.name
        holder.label.isSelected = model.isSelected
        holder.label.setOnClickListener { onClick(model) }
    }
}
