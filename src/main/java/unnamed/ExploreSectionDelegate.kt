package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Draws an [ExploreSection] of the explore screen: its title, a "see all" link ([onSeeAll]) and a
 * horizontal row of its items. A flow tile opens the flow ([onFlowClick]), a collection tile
 * searches the collection ([onCollectionClick]), a creation tile opens it ([onCreationClick]).
 */
class ExploreSectionDelegate(
    private val onSeeAll: (ExploreSection) -> Unit,
    private val onFlowClick: (AppView) -> Unit,
    private val onCollectionClick: (StockCollectionView) -> Unit,
    private val onCreationClick: (Creation) -> Unit,
) : DelegateAdapter<ExploreSection, ExploreSectionDelegate.ViewHolder>(ExploreSection::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.sectionTitleTv)
        val seeAll: TextView = view.findViewById(R.id.seeAllTv)
        val items: RecyclerView = view.findViewById(R.id.sectionItemsRv)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_section, parent, false)).apply {
            items.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        }

    override fun bindViewHolder(model: ExploreSection, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.title.setText(
            when (model.type) {
                ExploreSectionType.FLOWS -> R.string.explore_section_flows
                ExploreSectionType.STOCK_COLLECTIONS -> R.string.explore_section_stock_collections
                ExploreSectionType.COMMUNITY -> R.string.explore_section_community
            }
        )
        holder.seeAll.setOnClickListener { onSeeAll(model) }
        holder.items.adapter = TilesAdapter(model.data)
    }

    /** The tiles of one section: image and caption of each flow, collection or creation. */
    private inner class TilesAdapter(private val data: List<Any>) : RecyclerView.Adapter<TileHolder>() {
        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
            TileHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_tile, parent, false))

        override fun onBindViewHolder(holder: TileHolder, position: Int) {
            when (val item = data[position]) {
                is AppView -> holder.bind(item.displayThumbnailUrl, item.name) { onFlowClick(item) }
                is StockCollectionView -> holder.bind(item.thumbnailUrl, item.title) { onCollectionClick(item) }
                is Creation -> holder.bind(item.preview.ifEmpty { item.url }, null) { onCreationClick(item) }
            }
        }
    }

    private class TileHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.tileIv)
        private val caption: TextView = view.findViewById(R.id.tileTv)

        fun bind(imageUrl: String?, text: String?, onClick: () -> Unit) {
            image.load(imageUrl?.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }) {
                placeholder(R.drawable.bg_skeleton)
            }
            caption.text = text
            caption.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { onClick() }
        }
    }
}
