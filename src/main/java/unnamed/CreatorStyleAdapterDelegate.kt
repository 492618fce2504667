package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CreatorStyleAdapterDelegate(
    private val listener: CreatorStyleAdapterListener
) : DelegateAdapter<StyleUiItem, CreatorStyleAdapterDelegate.CreatorStyleViewHolder>(
        StyleUiItem::class.java
    ) {
    inner class CreatorStyleViewHolder(
        val binding: ItemCreatorStyleBinding
    ) : RecyclerView.ViewHolder(binding.rootCard)

    override fun createViewHolder(parent: ViewGroup): CreatorStyleViewHolder =
        CreatorStyleViewHolder(ItemCreatorStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        item: StyleUiItem,
        holder: CreatorStyleViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) = with(holder) {
        /**
         * Built from the style's identifier rather than its name, so it stays stable for each style even when
         * the displayed text changes.
         */
        binding.rootCard.contentDescription = "creator_style_item_${item.identifier}"
        binding.styleNameTv.text = item.name
        /**
         * An empty URL loads no data, so the image view drops whatever it currently shows.
         */
        item.preview.takeIf { it.isNotEmpty() }?.let { url ->
            binding.stylePreviewIv.load(normalizeImageUrl(url))
        } ?: binding.stylePreviewIv.load(null as String?)
        /**
         * The listener goes on clickCard, not rootCard; each bind replaces the previous one.
         */
        binding.clickCard.setOnClickListener { listener.onStyleSelected(item) }
    }
}
