package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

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
        payloads: MutableList<Any>
    ) = with(holder) {
        /**
         * Built from item.key rather than the label, so it stays stable for each style even when
         * the displayed text changes.
         */
        binding.rootCard.contentDescription = "creator_style_item_${item.key}"
        binding.styleNameTv.text = item.label
        /**
         * An empty URL skips the load call, so the image view keeps whatever it currently shows.
         */
        item.imageUrl.takeIf { it.isNotEmpty() }?.let { url ->
            binding.stylePreviewIv.load(url.normalizeImageUrl())
        }
        /**
         * The listener goes on clickCard, not rootCard; each bind replaces the previous one.
         */
        binding.clickCard.setOnClickListener { listener.onStyleSelected(item) }
    }
}
