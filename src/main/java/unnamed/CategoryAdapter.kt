/*
 * Binds category rows in a delegate-based RecyclerView list. Each row loads its icon by the item's
 * index and shows the label. Its select text takes a shape and vertical margins from the item's
 * CellType position in its group. Each holder keeps the binding and display metrics that every
 * bind reuses, and a click passes the bound item to the optional listener.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CategoryAdapter(
    val listener: ProjectsHomeCallback?
) : DelegateAdapter<CategoryItem, CategoryAdapter.CategoryViewHolder>(CategoryItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CategoryViewHolder(
            LayoutCreationsCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindViewHolder(
        model: CategoryItem,
        viewHolder: CategoryViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding: LayoutCreationsCategoryItemBinding = viewHolder.binding

        ImageRequestBuilder(binding.categoryIconIv).apply {
            fetchById(300)
        }.loadResource(model.index)

        binding.titleTv.text = model.label

        val shapeAppearanceModel = ShapeAppearanceFactory.create(
            model.accessory,
            viewHolder.metrics
        )

        binding.selectText.apply {
            setShapeAppearanceModel(shapeAppearanceModel)
            // The params are edited in place and then assigned back. The assignment makes the view
            // request a new layout, which in-place edits alone would not. The cast throws if the
            // parent's params carry no margins.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Inner edges of a group get 0.5 dp on each side, about 1 dp between cells, and
                // outer edges get 8 dp. For example, at density 2.0, 8 dp is 16 px and 0.5 dp is 1
                // px. At density 1.5, 0.5 dp is 0.75 px, which toInt truncates to 0.
                when (model.accessory) {
                    CellType.SINGLE -> {
                        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, viewHolder.metrics).toInt()
                        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, viewHolder.metrics).toInt()
                    }

                    CellType.MIDDLE -> {
                        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, viewHolder.metrics).toInt()
                        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, viewHolder.metrics).toInt()
                    }

                    CellType.TOP -> {
                        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, viewHolder.metrics).toInt()
                        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, viewHolder.metrics).toInt()
                    }

                    CellType.BOTTOM -> {
                        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, viewHolder.metrics).toInt()
                        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, viewHolder.metrics).toInt()
                    }
                }
            }
        }

        // Each bind replaces the listener, so a recycled row reports the item it now shows. A null
        // listener makes the click do nothing.
        binding.root.setOnClickListener {
            listener?.invoke(model)
        }
    }

    inner class CategoryViewHolder(binding: LayoutCreationsCategoryItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val binding = binding
        /**
         * Read once per holder and reused for every dp conversion in bindViewHolder.
         */
        val metrics = itemView.resources.displayMetrics
    }
}
