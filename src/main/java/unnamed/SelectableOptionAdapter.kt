/*
 * An adapter delegate for selectable option rows. It inflates the row and checks that the check
 * icon and label exist. On each bind it shows the label, shows the icon only when selected and
 * reports taps to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SelectableOptionAdapter(
    val listener: (SelectableOption) -> Unit
) : DelegateAdapter<SelectableOptionItem, RecyclerView.ViewHolder>(SelectableOptionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_option, parent, false)
        // missingId moves ahead of each lookup, so the exception names the first view not found,
        // such as labelTv when only checkIv exists.
        var missingId = R.id.checkIv
        val checkIv = ViewBindings.findChildViewById<ImageView>(view, R.id.checkIv)
        if (checkIv != null) {
            missingId = R.id.labelTv
            val labelTv = ViewBindings.findChildViewById<TextView>(view, R.id.labelTv)
            if (labelTv != null) {
                // The root itself must be a LinearLayout; it is the row's click target.
                return SelectableOptionViewHolder(view as LinearLayout, checkIv, labelTv)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        model: SelectableOptionItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Payloads are not read, so every bind resets the text, the icon visibility and the click
        // listener.
        val viewHolder = holder as SelectableOptionViewHolder
        viewHolder.labelTv.text = model.label
        viewHolder.checkIv.visibility = if (model.selected) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so a recycled row reports the value and label of
        // the model it now shows.
        viewHolder.root.setOnClickListener { listener.invoke(SelectableOption(model.value, model.label)) }
    }

    inner class SelectableOptionViewHolder(val root: LinearLayout, val checkIv: ImageView, val labelTv: TextView) :
        RecyclerView.ViewHolder(root)
}
