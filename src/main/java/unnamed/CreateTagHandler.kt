package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The last row of the tags sheet: a tap opens the create-tag sheet. */
class CreateTagHandler(
    private val onCreateNewTagClicked: (CreateTagRowItem) -> Unit,
) : DelegateAdapter<CreateTagRowItem, CreateTagHandler.CreateTagViewHolder>(CreateTagRowItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CreateTagViewHolder(ItemCreateTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: CreateTagRowItem,
        holder: CreateTagViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        holder.binding.root.setOnClickListener { onCreateNewTagClicked(model) }
    }

    class CreateTagViewHolder(val binding: ItemCreateTagBinding) : RecyclerView.ViewHolder(binding.root)
}
