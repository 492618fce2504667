/*
 * Renders one brand kit entry per row for a delegate-based RecyclerView adapter. createViewHolder
 * inflates the row layout, looks up each required child by id and wraps them in a binding held by
 * the view holder. If a child is absent, it passes Failures.raise a message naming that child's
 * resource. bindViewHolder then fills the binding from the item: its name, either the preview
 * image or the placeholder, the selection stroke and check icon, and a click listener that hands
 * the item to selectBrandKit on the callbacks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.bumptech.glide.Glide
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView

/**
 * Adapter rendering brand kit template items.
 */
class BrandKitTemplateAdapter(val callbacks: BrandKitListener) : DelegateAdapter<BrandKitItem, BrandKitTemplateAdapter.BrandKitViewHolder>(BrandKitItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_brand_kit_template, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.nameTv
        val nameTv = ViewFinder.findChildViewById<View>(R.id.nameTv, view) as TextView?
        if (nameTv != null) {
            missingId = R.id.noneIv
            val noneIv = ViewFinder.findChildViewById<View>(R.id.noneIv, view) as ImageView?
            if (noneIv != null) {
                missingId = R.id.previewCard
                val previewCard = ViewFinder.findChildViewById<View>(R.id.previewCard, view) as MaterialCardView?
                if (previewCard != null) {
                    missingId = R.id.previewIv
                    val previewIv = ViewFinder.findChildViewById<View>(R.id.previewIv, view) as ImageView?
                    if (previewIv != null) {
                        missingId = R.id.selectedIv
                        val selectedIv = ViewFinder.findChildViewById<View>(R.id.selectedIv, view) as ImageView?
                        if (selectedIv != null) {
                            // The inflated root itself serves as rootCard, the view the holder
                            // wraps and the one that takes clicks.
                            val rootCard = view as MaterialCardView
                            return BrandKitViewHolder(
                                ItemBrandKitTemplateBinding(nameTv, selectedIv, previewCard, rootCard, noneIv, previewIv)
                            )
                        }
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(item: BrandKitItem, viewHolder: BrandKitViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val model = item
        val holder = viewHolder
        val selected = model.selected
        val binding = holder.binding

        with(binding) {
            nameTv.text = model.name
            // A null or empty URL both count as no preview, so the placeholder icon shows and the
            // preview view is hidden.
            val isNone = model.previewUrl.isNullOrEmpty()
            previewIv.isVisible = !isNone
            noneIv.isVisible = isNone
            if (!isNone) {
                Glide.with(previewIv).load(model.previewUrl).into(previewIv)
            } else {
                // Clearing the drawable keeps a reused holder from showing the image of the row it
                // last displayed.
                previewIv.setImageDrawable(null)
            }
            // The width is set on every bind, including 0 when unselected, so a reused holder
            // drops a stroke left from a selected row.
            previewCard.strokeWidth =
                if (selected) rootCard.resources.getDimensionPixelSize(R.dimen.brand_kit_selected_stroke) else 0
            selectedIv.setImageResource(
                if (selected) R.drawable.ic_check_circle_white else R.drawable.ic_brand_kit_unselected
            )
            // The listener captures this bind's item and is replaced on each bind, so a click
            // reports the row's current item.
            rootCard.setOnClickListener {
                callbacks.selectBrandKit(model)
            }
        }
    }

    /**
     * View holder for a brand kit item.
     */
    inner class BrandKitViewHolder(
        val binding: ItemBrandKitTemplateBinding
    ) : RecyclerView.ViewHolder(binding.rootCard)
}
