package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The edit chat configurator's image input row (EditChatMessageBuilder's ToolOption.ImageOption):
 * its label and the chosen image's preview, or the add-image icon while none is chosen. A tap
 * goes to [onItemClick].
 */
class EditChatItemDelegate(
    private val onItemClick: (ToolOption.ImageOption) -> Unit,
) : DelegateAdapter<ToolOption.ImageOption, EditChatItemDelegate.ViewHolder>(ToolOption.ImageOption::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.optionPreview)
        val title: TextView = view.findViewById(R.id.optionTitle)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_chat_option, parent, false))

    override fun bindViewHolder(model: ToolOption.ImageOption, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.title.text = model.title
        if (model.url.isEmpty()) {
            holder.preview.setImageResource(R.drawable.ic_add_image)
        } else {
            holder.preview.load(model.url)
        }
        holder.itemView.setOnClickListener { onItemClick(model) }
    }
}
