package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A title row of a list: its text (or a string resource, 0 for none), an optional subtitle, and
 * its place among the list's sections.
 */
data class HeaderItem(
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val index: Int = 0,
    val titleResource: Int = 0,
) : DelegateAdapterItem {
    override fun id(): Any = "header_$index"
    override fun content(): Any = this
}

/** Draws a [HeaderItem] as one line of text; a header with no text takes no room. */
class HeaderItemTitleDelegate : DelegateAdapter<HeaderItem, HeaderItemTitleDelegate.ViewHolder>(HeaderItem::class.java) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = parent.resources.getDimensionPixelSize(R.dimen.gap_regular)
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, 0)
        }
        return ViewHolder(view)
    }

    override fun bindViewHolder(model: HeaderItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val text = when {
            model.titleResource != 0 -> holder.text.context.getString(model.titleResource)
            model.title.isNotEmpty() -> model.title
            else -> model.text
        }
        holder.text.text = text
        holder.text.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
