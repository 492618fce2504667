package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The edit chat configurator's heading row (EditChatMessageBuilder's GenerationInfoItem). */
class EditChatHeaderItemDelegate :
    DelegateAdapter<GenerationInfoItem, EditChatHeaderItemDelegate.ViewHolder>(GenerationInfoItem::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.infoIcon)
        val title: TextView = view.findViewById(R.id.infoTitle)
        val useCase: TextView = view.findViewById(R.id.infoUseCase)
        val description: TextView = view.findViewById(R.id.infoDescription)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_chat_header, parent, false))

    override fun bindViewHolder(model: GenerationInfoItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.icon.setImageResource(model.iconRes)
        holder.title.setText(model.serviceTitle)
        // A use case without a name shows no line for it.
        holder.useCase.text = model.useCaseName
        holder.useCase.visibility = if (model.useCaseName.isEmpty()) View.GONE else View.VISIBLE
        holder.description.setText(model.detailedView)
    }
}
