/*
 * Shows EditorEvent items as draft tiles in a RecyclerView through the delegate adapter.
 * createViewHolder inflates the tile layout, checks that the card and image views exist and wraps
 * them in a binding held by TileViewHolder. bindViewHolder either refreshes only the selection
 * from a payload, or does a full bind. A full bind sizes the tile from the host's DraftTileConfig,
 * fits the card to the item's aspect ratio, sets the selection and loads the image with Glide.
 * onViewRecycled cancels that load.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class DraftTileAdapter(
    @JvmField
    val previewSizeProvider: DraftTileHost,
    @JvmField
    val onTileClick: TileClickHandler
) : DelegateAdapter<EditorEvent>(EditorEvent::class.java) {

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflaters.inflate(parent, R.layout.item_magnific_draft_tile, parent, false)
        // id tracks which lookup failed, so the exception names the missing view, either the card
        // or the image.
        var id = R.id.tileCard
        val card = ViewLookup.findChildViewById(R.id.tileCard, view) as MaterialCardView?
        if (card != null) {
            id = R.id.tileIv
            val image = ViewLookup.findChildViewById(R.id.tileIv, view) as ImageView?
            if (image != null) {
                val binding = AtomicFile(view as FrameLayout, card, image)
                return TileViewHolder(
                    binding = binding
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bindViewHolder(
        item: EditorEvent,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val vh = holder as TileViewHolder
        val payloadSelected =
            payloads.filterIsInstance<EditorEvent.Payload>()
                .firstOrNull()?.selected

        // A selection payload means only the stroke, selection state, description and click
        // listener change, so resizing and reloading the image are skipped.
        if (payloadSelected != null) {
            vh.bind(item, payloadSelected)
            return
        }

        // The host state must be a DraftTileConfig or this cast throws; every tile gets the same
        // size from it.
        val targetSize = (previewSizeProvider.state as DraftTileConfig).tileSize

        val binding = vh.binding
        val root = binding.root as FrameLayout
        val image = binding.image as ImageView

        val rootParams = root.layoutParams as RecyclerView.LayoutParams
        rootParams.width = targetSize.width
        rootParams.height = targetSize.height
        root.layoutParams = rootParams

        // Padding is subtracted so the card fits inside the padded area of the root.
        val contentWidth = targetSize.width - (root.paddingStart + root.paddingEnd)
        val contentHeight = targetSize.height - (root.paddingTop + root.paddingBottom)

        // When padding fills or exceeds the tile, the card keeps its previous layout params.
        if (contentWidth > 0 && contentHeight > 0) {
            // A width or height that is zero or negative falls back to a square ratio of 1.
            val ratio =
                if (item.width > 0 && item.height > 0) item.width.toFloat() / item.height
                else 1f

            val fittedHeight = contentWidth / ratio

            // Fit by width first. Example: an area of 300x200 with a 1600x900 item gives a ratio
            // of about 1.778 and a fitted height of 168.75, so the card is 300x168. A 900x1600
            // item gives a ratio of 0.5625 and a fitted height of about 533, which is over 200, so
            // the card is 112x200.
            val (cardWidth, cardHeight) =
                if (fittedHeight <= contentHeight) {
                    contentWidth to fittedHeight.toInt()
                } else {
                    (contentHeight * ratio).toInt() to contentHeight
                }

            val card = binding.card as MaterialCardView
            val cardParams = card.layoutParams as ViewGroup.LayoutParams
            cardParams.width = cardWidth
            cardParams.height = cardHeight
            card.layoutParams = cardParams
        }

        vh.bind(item, item.selected)

        Glide.with(image)
            .load(item.source)
            .placeholder(R.drawable.bg_skeleton)
            .into(image)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as TileViewHolder
        val image = vh.binding.image as ImageView
        // Clearing the request stops a pending load from landing in a holder that has been reused
        // for another item.
        Glide.with(image).clear(image)
    }

    inner class TileViewHolder(
        @JvmField
        val binding: AtomicFile
    ) : RecyclerView.ViewHolder(binding.root as FrameLayout) {
        fun bind(
            item: EditorEvent,
            selected: Boolean
        ) {
            val r: Resources = (binding.root as FrameLayout).resources

            val card = binding.card as MaterialCardView
            // Unselected tiles get no stroke, so the stroke alone marks the selection.
            card.strokeWidth =
                if (selected) r.getDimensionPixelSize(R.dimen.magnific_draft_tile_selected_stroke)
                else 0

            card.isSelected = selected
            // The accessibility label numbers tiles from 1, using the adapter position at bind
            // time.
            card.contentDescription = r.getString(
                R.string.accessibility_magnific_draft_tile,
                bindingAdapterPosition + 1
            )

            // A new listener is set on every bind, so a click always refers to the item bound most
            // recently, including after a payload-only bind.
            card.setOnClickListener(ViewClickListener(this@DraftTileAdapter, item, 20.toByte()))
        }
    }
}
