package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Draws a [UseImageActionView] row (icon, title, optional description); a tap goes to [onAction]. */
class ActionItemDelegate(
    private val onAction: (UseImageActionView) -> Unit,
) : DelegateAdapter<UseImageActionView, ActionItemDelegate.ViewHolder>(UseImageActionView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemUseImageActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: UseImageActionView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            iconIv.setImageResource(model.iconRes)
            titleTv.text = model.title
            descriptionTv.text = model.description
            descriptionTv.isVisible = !model.description.isNullOrBlank()
            root.setOnClickListener { onAction(model) }
        }
    }

    inner class ViewHolder(val binding: ItemUseImageActionBinding) : RecyclerView.ViewHolder(binding.root)
}
