package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView

/** A profile menu option row (icon, title, optional arrow); a tap hands the option to [onOptionClick]. */
class MenuDelegateAdapter(private val onOptionClick: (MenuOptionView) -> Unit) :
    DelegateAdapter<MenuOptionView, MenuDelegateAdapter.ViewHolder>(MenuOptionView::class.java) {

    class ViewHolder(val binding: MenuOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(MenuOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: MenuOptionView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            // 0 means the option has no icon or title resource.
            if (model.iconId != 0) optionIconIv.setImageResource(model.iconId)
            optionIconIv.visibility = if (model.iconId != 0) View.VISIBLE else View.GONE
            if (model.titleId != 0) optionTitleTv.setText(model.titleId)
            optionArrowIv.visibility = if (model.showArrow) View.VISIBLE else View.GONE
            root.setOnClickListener { onOptionClick(model) }
        }
    }
}
