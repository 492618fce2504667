// Written from its caller GenerationSettingsBuilder: the row of the StyleReferencesItem (the chosen cinematic styles as one text).
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Shows the chosen cinematic styles; a tap runs [onClick] (the style picker). */
class StyleReferencesAdapter(private val onClick: () -> Unit) :
    DelegateAdapter<StyleReferencesItem, StyleReferencesAdapter.ViewHolder>(StyleReferencesItem::class.java) {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return ViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun bindViewHolder(model: StyleReferencesItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.label.text = model.styles
        holder.label.setOnClickListener { onClick() }
    }
}
