package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Draws a [FormListOptionItemView] (label and a check when selected); a tap goes to [onOptionTapped]. */
class FormOptionAdapter(
    private val onOptionTapped: (FormListOptionItemView) -> Unit,
) : DelegateAdapter<FormListOptionItemView, FormOptionAdapter.ViewHolder>(FormListOptionItemView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemFormListOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: FormListOptionItemView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            labelTv.text = model.label
            checkIv.isVisible = model.isSelected
            root.setOnClickListener { onOptionTapped(model) }
        }
    }

    inner class ViewHolder(val binding: ItemFormListOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
