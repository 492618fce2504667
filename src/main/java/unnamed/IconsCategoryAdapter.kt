/*
 * Binds icon-category models into card tiles inside a delegate-based RecyclerView.
 * createViewHolder inflates the tile layout, looks up the card, label and image views by id, and
 * wraps them in a binding held by the view holder. bindViewHolder then loads the cover image
 * through an image request, turns the label into a string resource id, and sets the card's click
 * handler to pass the bound item to binder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The category tiles of the icons search ([IconCategoryItem]): cover image and label; a tap hands
 * the category to [binder].
 */
class IconsCategoryAdapter(modelClass: Class<IconCategoryItem>) :
    DelegateAdapter<IconCategoryItem, IconsCategoryAdapter.CategoryViewHolder>(modelClass) {

    var binder: ((IconCategoryItem) -> Unit)? = null

    /**
     * Model and view holder must be the types this adapter creates.
     */
    override fun bindViewHolder(model: IconCategoryItem, viewHolder: CategoryViewHolder, list: List<DelegateAdapterItem.Payload>) {
        val item: IconCategoryItem = model
        val binding: IconsCategoryBinding = viewHolder.binding

        val builder = ImageRequestBuilder(binding.resourceImageTv)
        builder.fetchById(300)

        // An empty cover gives a null URL, so normalizeImageUrl is skipped and loadImage receives
        // null rather than an empty string.
        val coverLength = item.cover.length
        var url: String? = null
        if (coverLength > 0) {
            url = item.cover
        }

        val urlNullable =
            if (url != null) normalizeImageUrl(url) else null
        builder.loadImage(urlNullable)

        // The listener captures this item, so a recycled holder reports the model it was last
        // bound to; binder!! throws if binder is still null when the card is tapped.
        binding.categoryCv.setOnClickListener { binder!!.invoke(item) }

        val textView = binding.categoryTv
        val context = textView.context
        // stringIdentifier maps the label to an int id; only a positive id is applied below.
        val text = with(Preconditions2) { context.stringIdentifier(item.label) }
        // A label naming no string resource gives no id; the view then keeps whatever text it
        // already had, which may be from a recycled item.
        if (text > 0) {
            textView.setText(text)
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val localInflater = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.icons_category,
            viewGroup,
            false
        )
        // Each required child is looked up in the inflated tree, and a missing one fails here with
        // its resource name rather than later during binding.
        val categoryCardView =
            ViewLookup.findChildViewById<MaterialCardView>(R.id.categoryCv, localInflater)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + localInflater.resources.getResourceName(R.id.categoryCv)
                )

        val categoryTextView =
            ViewLookup.findChildViewById<TextView>(R.id.categoryTv, localInflater)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + localInflater.resources.getResourceName(R.id.categoryTv)
                )

        val resourceImageView =
            ViewLookup.findChildViewById<ShapeableImageView>(R.id.resourceImageTv, localInflater)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + localInflater.resources.getResourceName(R.id.resourceImageTv)
                )

        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        val binding = IconsCategoryBinding(
            localInflater as android.widget.FrameLayout,
            categoryCardView,
            categoryTextView,
            resourceImageView
        )
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: IconsCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
