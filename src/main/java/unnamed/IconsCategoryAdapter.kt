package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

class IconsCategoryAdapter(modelClass: Class<*>) : DelegateAdapter(modelClass) {

    var binder: SearcherStateAction? = null

    /**
     * Model and view holder must be the types this adapter creates; other types throw on cast.
     */
    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, list: List<*>) {
        val item: IconCategoryItem = model as IconCategoryItem
        val categoryViewHolder: CategoryViewHolder = viewHolder as CategoryViewHolder
        val binding: AppsListBinding = categoryViewHolder.binding

        val builder = ImageRequestBuilder(binding.resourceImageTv)
        builder.fetchById(300)

        // An empty cover yields a null URL rather than an empty one being normalized.
        val coverLength = item.cover.length
        var url: String? = null
        if (coverLength > 0) {
            url = item.cover
        }

        val urlNullable =
            if (url != null) TextUtilsKt.normalizeImageUrl(url) else null
        builder.loadImage(urlNullable)

        binding.categoryCv.setOnClickListener { binder!!.invoke(item) }

        val textView = binding.categoryTv
        val context = textView.context
        val text = Preconditions2.labelResource(context, item.label)
        // Zero means no label resource; the view then keeps whatever text it already had, which
        // may be from a recycled item.
        if (text != 0) {
            textView.setText(text)
        }
    }

    /**
     * Each required child is looked up by ID; a missing one throws with its resource name.
     */
    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val localInflater = ObjectFactory.inflateView(
            viewGroup,
            R.layout.icons_category,
            viewGroup,
            false
        )
        val categoryCardView =
            ViewLookup.findChildViewById(R.id.categoryCv, localInflater) as MaterialCardView?
                ?: ErrorUtils.throwNullPointer(
                    "Missing required view with ID: " + localInflater.resources.getResourceName(R.id.categoryCv)
                )

        val categoryTextView =
            ViewLookup.findChildViewById(R.id.categoryTv, localInflater) as TextView?
                ?: ErrorUtils.throwNullPointer(
                    "Missing required view with ID: " + localInflater.resources.getResourceName(R.id.categoryTv)
                )

        val resourceImageView =
            ViewLookup.findChildViewById(R.id.resourceImageTv, localInflater) as ShapeableImageView?
                ?: ErrorUtils.throwNullPointer(
                    "Missing required view with ID: " + localInflater.resources.getResourceName(R.id.resourceImageTv)
                )

        // The layout root must be a FrameLayout, or this cast throws.
        val appsListBinding = AppsListBinding(
            localInflater as android.widget.FrameLayout,
            categoryCardView,
            categoryTextView,
            resourceImageView
        )
        return CategoryViewHolder(appsListBinding)
    }

    inner class CategoryViewHolder(val binding: AppsListBinding) :
        RecyclerView.ViewHolder(binding.root as android.widget.FrameLayout)
}
