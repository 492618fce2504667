/*
 * Binds ItemModel entries to inflated chip views inside a delegate-based RecyclerView adapter.
 * createViewHolder inflates the binding into the parent. bindViewHolder fills the title, icon,
 * tint and card color from the item's tool type, and forwards card clicks to onClick with the
 * bound item.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class ItemDelegateAdapter(
    @JvmField val onClick: (ItemModel) -> Unit
) : DelegateAdapter<ItemModel, ItemDelegateAdapter.BindingViewHolder>(ItemModel::class.java) {

    inner class BindingViewHolder(
        @JvmField val binding: CreateActionChipBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    override fun bindViewHolder(item: ItemModel, holder: BindingViewHolder, list: List<Any>) {
        val binding = holder.binding
        /**
         * The view's context turns the tool's color resource IDs into color ints.
         */
        val context: Context = binding.rootView.context
        val editorToolType = item.tool
        binding.titleView.setText(item.title)
        val imageView: ImageView = binding.iconView
        imageView.setImageResource(editorToolType.iconRes())
        imageView.setImageTintList(ColorStateList.valueOf(context.getColor(editorToolType.iconColorRes())))
        val materialCardView: MaterialCardView = binding.cardView
        materialCardView.setCardBackgroundColor(context.getColor(editorToolType.backgroundColorRes()))
        /**
         * The listener is replaced on every bind, so a recycled holder reports only its current
         * item.
         */
        materialCardView.setOnClickListener { onClick.invoke(item) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(CreateActionChipBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
