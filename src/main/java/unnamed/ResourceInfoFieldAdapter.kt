package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One row of a resource's information (license, size, author...): its icon, label and value. A
 * tap reports the row to [onClick]; rows with a link are the ones that open something.
 */
class ResourceInfoFieldAdapter(
    private val onClick: (ResourceInfoFieldView) -> Unit,
) : DelegateAdapter<ResourceInfoFieldView, ResourceInfoFieldAdapter.ItemViewHolder>(ResourceInfoFieldView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewHolder(ResourceInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: ResourceInfoFieldView,
        holder: ItemViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) = with(holder.binding) {
        labelTv.text = model.label
        valueTv.text = model.value
        // Rows without an icon hide the slot instead of keeping a recycled row's image.
        if (model.icon.isNotEmpty()) {
            iconIv.visibility = View.VISIBLE
            Glide.with(iconIv).load(model.icon).into(iconIv)
        } else {
            iconIv.visibility = View.GONE
        }
        getRoot().setOnClickListener { onClick(model) }
    }

    class ItemViewHolder(val binding: ResourceInfoItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
