/*
 * Renders brand kit items as rows of a delegate-based RecyclerView list. createViewHolder inflates
 * one row binding per holder, and bindViewHolder fills the name label and the colour swatch and
 * then wires two click targets. The delete button passes the item id to the secondary callback,
 * while a tap on the whole row passes it to the primary callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.ItemReferenceBrandKitBinding

internal class ReferenceBrandKitAdapter(
    private val primaryCallback: ImageGeneratorCallback,
    private val secondaryCallback: ImageGeneratorCallback,
) : DelegateAdapter<ReferenceBrandKitItem, ReferenceBrandKitAdapter.ReferenceBrandKitViewHolder>(
    modelClass = ReferenceBrandKitItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ReferenceBrandKitViewHolder {
        val binding = ItemReferenceBrandKitBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ReferenceBrandKitViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind rewrites the text, the colours and both listeners,
     * replacing those left by a previously bound item.
     */
    override fun bindViewHolder(
        model: ReferenceBrandKitItem,
        viewHolder: ReferenceBrandKitViewHolder,
        payloads: MutableList<Any>
    ) {
        with(viewHolder.binding) {
            labelTv.text = model.brandKit.name
            swatchView.setColors(model.brandKit.colors.toSwatchColors())

            deleteBt.setOnClickListener { secondaryCallback.onImageAction(model.id) }
            root.setOnClickListener { primaryCallback.onImageAction(model.id) }
        }
    }

    inner class ReferenceBrandKitViewHolder(
        val binding: ItemReferenceBrandKitBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
