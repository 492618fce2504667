package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One row of the prompt options sheet: the option text with a check when selected. A tap goes to
 * [onOptionClick] with the bound item.
 */
class PromptOptionDelegate(
    private val onOptionClick: (PromptOptionItemView) -> Unit,
) : DelegateAdapter<PromptOptionItemView, PromptOptionDelegate.ViewHolder>(PromptOptionItemView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemPromptOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: PromptOptionItemView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            optionTv.text = model.text
            checkIv.isVisible = model.isSelected
            root.isSelected = model.isSelected
            root.setOnClickListener { onOptionClick(model) }
        }
    }

    inner class ViewHolder(val binding: ItemPromptOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
