package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView

class IconListAdapter(
    private val onItemClick: (IconView, View) -> Unit,
    private val onDownloadClick: (IconView) -> Unit
) : DelegateAdapter<IconView, IconListAdapter.IconViewHolder>(IconView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        IconViewHolder(
            IconViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(item: IconView, holder: IconViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.apply {
            // Only the first thumbnail supplies the preview, so an empty thumbnails list throws
            // here; a missing image URL becomes an empty string.
            val previewUrl = item.thumbnails[0].image?.url.orEmpty()

            // fetchById sets the cross-fade duration in ms; loadImage starts the load.
            ImageRequestBuilder(resourceImageIv).apply { fetchById(300) }
                .loadImage(previewUrl.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })
            downloadActionSiv.setOnClickListener { onDownloadClick(item) }
            // The click reports the preview image view together with the item.
            root.setOnClickListener { onItemClick(item, holder.binding.resourceImageIv) }
        }
    }

    inner class IconViewHolder(val binding: IconViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
