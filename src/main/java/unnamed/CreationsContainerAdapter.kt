package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.loadImage
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The create tab's row of the user's last creations: a title with a "see more" link to the
 * creations screen and a horizontal strip of previews.
 */
class CreationsContainerAdapter(
    private val onCreationClick: (View, CreationView) -> Unit,
    private val onSeeMoreClick: () -> Unit,
) : DelegateAdapter<CreationsContainerAdapter.Section, CreationsContainerAdapter.SectionHolder>(Section::class.java) {

    /** The row's item: the creations it shows. */
    data class Section(val creations: List<CreationView>) : DelegateAdapterItem {
        override fun id(): Any = "last_creations"

        override fun content(): Any = creations
    }

    class SectionHolder(val root: LinearLayout, val seeMore: TextView, val list: RecyclerView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        header.addView(TextView(context).apply { setText(R.string.my_creations_title) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val seeMore = TextView(context).apply { setText(R.string.see_more) }
        header.addView(seeMore)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PreviewAdapter(onCreationClick)
        }
        root.addView(header)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return SectionHolder(root, seeMore, list)
    }

    override fun bindViewHolder(model: Section, holder: SectionHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.seeMore.setOnClickListener { onSeeMoreClick() }
        (holder.list.adapter as PreviewAdapter).submitList(model.creations)
    }

    private class PreviewAdapter(
        private val onClick: (View, CreationView) -> Unit,
    ) : ListAdapter<CreationView, RecyclerView.ViewHolder>(CreationDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (parent.resources.displayMetrics.density * 96).toInt()
            val image = ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(size, size)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val creation = getItem(position)
            val image = holder.itemView as ImageView
            creation.preview.takeIf { it.isNotEmpty() }?.let { image.loadImage(normalizeImageUrl(it)) }
            image.setOnClickListener { onClick(it, creation) }
        }
    }

    private object CreationDiff : DiffUtil.ItemCallback<CreationView>() {
        override fun areItemsTheSame(oldItem: CreationView, newItem: CreationView) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CreationView, newItem: CreationView) = oldItem == newItem
    }
}
