/*
 * Binds SerieResourceView items to image rows in a delegate-based RecyclerView adapter. Each row
 * loads the item's image with Coil, showing a skeleton placeholder, and reports taps on the image
 * to onResourceClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SerieResourceAdapter(
    val onResourceClick: (SerieResourceView) -> Unit
) : DelegateAdapter<SerieResourceView, SerieResourceAdapter.SerieResourceViewHolder>(
    SerieResourceView::class.java
) {
    inner class SerieResourceViewHolder(val binding: SerieResourceRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SerieResourceRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SerieResourceViewHolder(binding)
    }

    override fun bindViewHolder(item: SerieResourceView, holder: SerieResourceViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        // An empty URL becomes null before normalizing, so normalizeImageUrl only receives
        // non-empty strings and Coil is given null otherwise.
        holder.binding.resourceImageTv.load(item.imageView.url.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }) {
            placeholder(R.drawable.bg_skeleton)
        }

        // The listener is replaced on each bind, so a recycled view reports the item it currently
        // shows.
        holder.binding.resourceImageTv.setOnClickListener {
            onResourceClick(item)
        }
    }
}
