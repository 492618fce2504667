package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The related videos of a stock video detail ([RelatedVideosItem]) as a horizontal row of
 * thumbnails; tapping one hands it to [adapterListener].
 */
class ListDelegateAdapter(
    private val adapterListener: (VideoRelatedItem) -> Unit,
) : DelegateAdapter<RelatedVideosItem, ListDelegateAdapter.ViewHolder>(RelatedVideosItem::class.java) {

    class ViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(android.widget.HorizontalScrollView(row.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(row)
    })

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })

    override fun bindViewHolder(model: RelatedVideosItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val row = holder.row
        val density = row.resources.displayMetrics.density
        row.removeAllViews()
        model.videos.forEach { video ->
            val thumbnail = ImageView(row.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { adapterListener(video) }
            }
            row.addView(thumbnail, LinearLayout.LayoutParams((160 * density).toInt(), (90 * density).toInt()).apply {
                marginEnd = (8 * density).toInt()
            })
            // The skeleton shows while the thumbnail loads.
            ImageRequestBuilder(thumbnail).fetchById(R.drawable.bg_skeleton)
                .loadImage(video.thumbnailLink.firstOrNull()?.url?.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })
        }
    }
}
