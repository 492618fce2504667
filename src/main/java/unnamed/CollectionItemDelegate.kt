/*
 * Binds a collection card in a delegate-based RecyclerView list and builds its view holder.
 * bindViewHolder fills the title with the name, item count and a private/public icon. It shows one
 * to three preview images depending on how many non-empty preview URLs exist. Every tap is
 * reported to clickListener as a CollectionClick that carries the bound model and an anchor view.
 * createViewHolder inflates the card layout and resolves each child view in a fixed order. It
 * fails with the resource name of the first child it cannot find.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import com.google.android.material.imageview.ShapeableImageView

/**
 * Handles models of class CollectionState, passed to the base class as a class token. Taps go out
 * only through clickListener.
 */
class CollectionItemDelegate(
    val clickListener: LambdaDispatcher<CollectionClick>,
    val imageLoader: PreviewImageLoader,
) : DelegateAdapter<CollectionState, CollectionItemDelegate.CollectionViewHolder>(
    CollectionState::class.java,
) {
    /**
     * Keeps the resolved child views and the parent's context, which bindViewHolder uses for
     * resources, strings and drawables.
     */
    inner class CollectionViewHolder(
        val binding: CreationCardBinding,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Sets every view's visibility and the options icon's listener on each call, so a recycled
     * holder does not keep the previous item's state; payloads are not consulted.
     */
    override fun bindViewHolder(
        model: CollectionState,
        viewHolder: CollectionViewHolder,
        payloads: List<Any>,
    ) {
        val binding    = viewHolder.binding
        val res        = viewHolder.context.resources
        val reC        = model.count
        /**
         * The count picks the plural form and is also formatted into the string, e.g. count 1 uses
         * the singular form and count 5 the plural one.
         */
        val pretty     = res.getQuantityString(R.plurals.resources_count, reC, reC)

        val subtitle      = binding.collectionTitleTv
        val container     = binding.root
        val mainImage     = binding.collectionPreviewIV
        val someIconView  = binding.optionsIconIv
        val secondaryText = binding.collectionSeeMoreTv
        val previewImage2 = binding.collectionPreview2IV
        val previewImage3 = binding.collectionPreview3IV

        /**
         * ifEmpty only catches an empty name, so a name made only of spaces is shown as is.
         */
        val collectionName = model.name.ifEmpty { subtitle.context.getString(R.string.collect_empty_title) }
        /**
         * For example, name "Travel" with count 3 gives "Travel (" + the plural text for 3 + ")".
         */
        subtitle.text = "$collectionName ($pretty)"

        /**
         * The type is compared with the private label as a string, so any other value, unknown
         * ones included, gets the public icon.
         */
        val visibilityIconRes = if (model.type == CollectionType.COLLECTION_PRIVATE.label)
            R.drawable.ic_private
        else
            R.drawable.ic_public
        val drawable  = subtitle.context.getDrawable(visibilityIconRes)
        val tintColor = subtitle.context.getColor(R.color.mc_brand_off_white_dark)
        /**
         * If the drawable cannot be loaded it stays null, tinting is skipped, and the start
         * drawable is cleared below.
         */
        drawable?.setTint(tintColor)
        subtitle.compoundDrawablePadding = container.context.resources
            .getDimensionPixelSize(R.dimen.gap_half)
        subtitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        // The extra preview slots and the "see more" view depend on how many non-empty previews exist
        val previews = model.previews.orEmpty()
        /**
         * Empty strings are dropped before counting and indexing, so ["a", "", "b"] counts as 2
         * and "b" moves into the second slot.
         */
        val existingPreviews = previews.filter { it.isNotEmpty() }
        val howMany  = existingPreviews.size

        /**
         * With 0 or 1 preview only the main image shows, with 2 the second slot appears, and with
         * 3 or more the third slot and the "see more" text appear. Previews past the third are
         * never loaded.
         */
        when (howMany) {
            0, 1 -> {
                previewImage2.visibility = View.GONE
                previewImage3.visibility = View.GONE
                secondaryText.visibility = View.GONE
            }
            2 -> {
                previewImage2.visibility = View.VISIBLE
                previewImage3.visibility = View.GONE
                secondaryText.visibility = View.GONE
            }
            else ->{
                previewImage2.visibility = View.VISIBLE
                previewImage3.visibility = View.VISIBLE
                secondaryText.visibility = View.VISIBLE
            }
        }
        /**
         * Only the main image gets a placeholder; the second and third slots set just an error
         * drawable.
         */
        val mainPreviewRequest = ImageLoadRequest(mainImage)
        mainPreviewRequest.placeholder(R.drawable.collection_preview_no_photo)
        mainPreviewRequest.error(R.drawable.collection_preview_no_photo)
        /**
         * Empty entries are skipped. A missing entry loads null, so the view shows the error or
         * placeholder drawable. Surrounding whitespace is trimmed before loading.
         */
        mainPreviewRequest.load(existingPreviews.getOrNull(0)?.takeIf { it.isNotEmpty() }?.trimStart()?.trimEnd())
        val secondPreviewRequest = ImageLoadRequest(previewImage2)
        secondPreviewRequest.error(R.drawable.collection_preview_no_photo)
        /**
         * This load runs even when the slot was hidden above; getOrNull then yields null.
         */
        secondPreviewRequest.load(existingPreviews.getOrNull(1)?.takeIf { it.isNotEmpty() }?.trimStart()?.trimEnd())
        val thirdPreviewRequest = ImageLoadRequest(previewImage3)
        thirdPreviewRequest.error(R.drawable.collection_preview_no_photo)
        thirdPreviewRequest.load(existingPreviews.getOrNull(2)?.takeIf { it.isNotEmpty() }?.trimStart()?.trimEnd())

        /**
         * When hidden, the listener is cleared as well, so a recycled icon cannot report a click
         * for an older model.
         */
        if (model.hasIcon) {
            someIconView.visibility = View.VISIBLE
            someIconView.setOnClickListener {
                clickListener.invoke(
                    CollectionClick(
                        type = CollectionClick.ClickType.OPTIONS,
                        collection = model,
                        view = viewHolder.binding.optionsIconIv,
                    ),
                )
            }
        } else {
            someIconView.setOnClickListener(null)
            someIconView.visibility = View.GONE
        }

        /**
         * The container and all three images report IMAGE with the main preview as the anchor
         * view; only the "see more" text passes itself. Every lambda captures the model from this
         * bind.
         */
        container.setOnClickListener {
            clickListener.invoke(
                CollectionClick(
                    type = CollectionClick.ClickType.IMAGE,
                    collection = model,
                    view = viewHolder.binding.collectionPreviewIV,
                ),
            )
        }
        mainImage.setOnClickListener {
            clickListener.invoke(
                CollectionClick(
                    type = CollectionClick.ClickType.IMAGE,
                    collection = model,
                    view = viewHolder.binding.collectionPreviewIV,
                ),
            )
        }
        previewImage2.setOnClickListener {
            clickListener.invoke(
                CollectionClick(
                    type = CollectionClick.ClickType.IMAGE,
                    collection = model,
                    view = viewHolder.binding.collectionPreviewIV,
                ),
            )
        }
        previewImage3.setOnClickListener {
            clickListener.invoke(
                CollectionClick(
                    type = CollectionClick.ClickType.IMAGE,
                    collection = model,
                    view = viewHolder.binding.collectionPreviewIV,
                ),
            )
        }

        secondaryText.setOnClickListener {
            clickListener.invoke(
                CollectionClick(
                    type = CollectionClick.ClickType.IMAGE,
                    collection = model,
                    view = viewHolder.binding.collectionSeeMoreTv,
                ),
            )
        }
    }

    /**
     * Inflates without attaching to parent, as RecyclerView attaches holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup): CollectionViewHolder {
        val view = CompatUtils.inflateLayout(
            parent,
            R.layout.collection_item,
            parent,
            false,
        )
        // Holds the id of the child view being looked up, reported if it is missing
        var missingId = R.id.collectionPreview2IV
        val collectionPreview2IV = ViewBindingUtils.findChildViewById(R.id.collectionPreview2IV, view) as ShapeableImageView?
        if (collectionPreview2IV != null) {
            missingId = R.id.collectionPreview3IV
            val collectionPreview3IV = ViewBindingUtils.findChildViewById(R.id.collectionPreview3IV, view) as ShapeableImageView?
            if (collectionPreview3IV != null) {
                missingId = R.id.collectionPreviewIV
                val collectionPreviewIV = ViewBindingUtils.findChildViewById(R.id.collectionPreviewIV, view) as ShapeableImageView?
                if (collectionPreviewIV != null) {
                    missingId = R.id.collectionSeeMoreTv
                    val collectionSeeMoreTv = ViewBindingUtils.findChildViewById(R.id.collectionSeeMoreTv, view) as TextView?
                    if (collectionSeeMoreTv != null) {
                        missingId = R.id.collectionTitleTv
                        val collectionTitleTv = ViewBindingUtils.findChildViewById(R.id.collectionTitleTv, view) as TextView?
                        if (collectionTitleTv != null) {
                            missingId = R.id.optionsIconIv
                            val optionsIconIv = ViewBindingUtils.findChildViewById(R.id.optionsIconIv, view) as ImageView?
                            if (optionsIconIv != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // type makes this cast throw.
                                val binding = CreationCardBinding(
                                    view as ConstraintLayout,
                                    collectionPreview2IV,
                                    collectionPreview3IV,
                                    collectionPreviewIV,
                                    collectionSeeMoreTv,
                                    collectionTitleTv,
                                    optionsIconIv,
                                )
                                return CollectionViewHolder(
                                    binding = binding,
                                    context = parent.context,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message names that view's
        // resource.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
