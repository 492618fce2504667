package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One tag of the tags sheet: a check that follows the creation's tags, the tag's name in its
 * colour, and an edit icon. A tap on the row toggles the tag; the icon opens the edit sheet.
 */
class TagRowHandler(
    private val onTagToggled: (TagCheckItemView) -> Unit,
    private val onEditTagClicked: (TagCheckItemView) -> Unit,
) : DelegateAdapter<TagCheckItemView, TagRowHandler.TagRowViewHolder>(TagCheckItemView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TagRowViewHolder(ItemTagCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: TagCheckItemView,
        holder: TagRowViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) = with(holder.binding) {
        val context = root.context
        tagNameTv.text = model.tag.name
        tagNameTv.setTextColor(ContextCompat.getColor(context, TagColors.getTagColor(model.tag.color).textColorRes))
        tagCheckbox.isChecked = model.isChecked
        // The check mirrors the state; the tap goes through the view model, which re-renders it.
        tagCheckbox.isClickable = false
        root.setOnClickListener { onTagToggled(model) }
        editIv.setOnClickListener { onEditTagClicked(model) }
    }

    class TagRowViewHolder(val binding: ItemTagCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
