package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

// Rows of the stock video detail list (CollectionDetailLoader): the author, the tag badges and the
// small section headers.

/** The video's author; tapping the name hands the author to [onAuthorClick]. */
class VideoAuthorDelegateAdapter(
    private val onAuthorClick: (AuthorView) -> Unit,
) : DelegateAdapter<AuthorView, VideoAuthorDelegateAdapter.ViewHolder>(AuthorView::class.java) {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: AuthorView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.name.text = model.name
        holder.name.setOnClickListener { onAuthorClick(model) }
    }
}

/** The tag badges as chips; tapping one hands it to [onTagClick]. */
class TagsGroupItemDelegateAdapter(
    private val onTagClick: (DetailBadge) -> Unit,
) : DelegateAdapter<TagsGroupItem, TagsGroupItemDelegateAdapter.ViewHolder>(TagsGroupItem::class.java) {

    class ViewHolder(val chips: ChipGroup) : RecyclerView.ViewHolder(chips)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ChipGroup(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: TagsGroupItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.chips.removeAllViews()
        model.tags.forEach { badge ->
            holder.chips.addView(Chip(holder.chips.context).apply {
                text = badge.text
                isCheckable = false
                setOnClickListener { onTagClick(badge) }
            })
        }
    }
}

/** A small section header; its text is the string resource its key names (the key itself when none). */
class SectionSmallDelegateAdapter :
    DelegateAdapter<SectionSmallItem, SectionSmallDelegateAdapter.ViewHolder>(SectionSmallItem::class.java) {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: SectionSmallItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val context = holder.title.context
        val id = context.resources.getIdentifier(model.titleKey, "string", context.packageName)
        holder.title.text = if (id == 0) model.titleKey else context.getString(id)
    }
}
