/*
 * Builds and binds RecyclerView rows for CategoryItem entries inside a DelegateAdapter.
 * createViewHolder inflates the category layout, checks that each required child view exists and
 * wraps them in a ReferencesSelectorBottomBinding held by CategoryViewHolder. bindViewHolder then
 * loads the icon, sets the title, shapes the card and sets its vertical margins from the item's
 * CategoryPosition. It also routes card clicks to the callback. Each holder reads display metrics
 * once, and every bind reuses them for shape and margin sizes.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class CategoryAdapterDelegate(
    val callback:CategoryCallback
) : DelegateAdapter(CategoryItem::class.java) {


    inner class CategoryViewHolder(
        val binding: ReferencesSelectorBottomBinding
    ) : RecyclerView.ViewHolder(binding.rootView as MaterialCardView) {

        /**
         * Read once when the holder is created, so each later bind of this holder reuses the same
         * metrics.
         */
        val metrics: DisplayMetrics = ViewMetrics.displayMetrics(itemView)

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.creations_category_item, parent, false)
        // missingId is moved forward before each lookup, so the exception names the first child
        // that is absent; if titleTv is missing, the message names R.id.titleTv.
        var missingId = R.id.categoryIconIv
        val categoryIconIv = ViewFinder.findChildViewById(R.id.categoryIconIv, view) as ImageView?
        if (categoryIconIv != null) {
            val card = view as MaterialCardView
            missingId = R.id.titleTv
            val titleTv = ViewFinder.findChildViewById(R.id.titleTv, view) as TextView?
            if (titleTv != null) {
                missingId = R.id.valueTv
                // valueTv must exist for the holder to be built, but it is not passed into the
                // binding.
                if (ViewFinder.findChildViewById(R.id.valueTv, view) as TextView? != null) {
                    missingId = R.id.viewPosition
                    val viewPosition = ViewFinder.findChildViewById(R.id.viewPosition, view)
                    if (viewPosition != null) {
                        // The card view fills two of the binding's slots.
                        return CategoryViewHolder(
                            ReferencesSelectorBottomBinding(categoryIconIv, card, titleTv, card, viewPosition)
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {

        // The delegate is registered for CategoryItem::class.java, so the item is expected to be a
        // CategoryItem; any other type fails here with ClassCastException.
        val c = item as CategoryItem
        val h = holder as CategoryViewHolder

        with(h.binding){

            val request = ImageRequestBuilder(categoryIconIv as ImageView)
            request.crossfade(300)
            request.load(c.icon)
            (titleTv as TextView).text = c.title

            val metrics = h.metrics
            val card = handleBar as MaterialCardView
            card.shapeAppearanceModel = c.position.toShape(metrics)

            // The existing params object is changed in place and then assigned back below.
            val params =  card.layoutParams as ViewGroup
                .MarginLayoutParams
            when(c.position){

                CategoryPosition.Single ->{
                    // At density 2.0, 8dp becomes 16px and 0.5dp becomes 1px; at density 1.0,
                    // 0.5dp gives 0.5, which toInt truncates to 0px.
                    params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
                    params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
                }
                CategoryPosition.First ->{
                    // Adjacent First, Middle and Last cards each give 0.5dp to the shared edge, so
                    // the gap between them is about 1dp, while an outer edge gets 8dp.
                    params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
                    params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics).toInt()
                }

                CategoryPosition.Last ->{
                    params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics).toInt()
                    params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
                }

                CategoryPosition.Middle ->{
                    params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics).toInt()
                    params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics).toInt()
                }

            }
            // Assigning the layout params back is what calls requestLayout, so the changed margins
            // take effect on a recycled view.
            card.layoutParams = params

            (rootView as MaterialCardView).setOnClickListener {
                // The listener is set again on every bind and replaces the old one, so a recycled
                // holder reports the item it shows now.
                callback.onCategoryClick(c)
            }
        }
    }
}
