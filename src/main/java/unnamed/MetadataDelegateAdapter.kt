package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Shows a detail page's metadata row ([TagsGroupView]) as a group of chips, one per badge; tapping
 * a chip hands its badge to [onBadgeClick].
 */
class MetadataDelegateAdapter(
    private val onBadgeClick: (DetailBadge) -> Unit,
) : DelegateAdapter<TagsGroupView, MetadataDelegateAdapter.ViewHolder>(TagsGroupView::class.java) {

    class ViewHolder(val chipGroup: ChipGroup) : RecyclerView.ViewHolder(chipGroup)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val chipGroup = ChipGroup(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(chipGroup)
    }

    override fun bindViewHolder(model: TagsGroupView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val group = holder.chipGroup
        // wrapChips lays the chips out over several lines; otherwise they stay on one.
        group.isSingleLine = !model.wrapChips
        group.removeAllViews()
        model.tags.forEach { badge ->
            group.addView(Chip(group.context).apply {
                text = badge.text
                isCheckable = false
                setOnClickListener { onBadgeClick(badge) }
            })
        }
    }
}
