package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The "saved in project" row of a creation detail page ([SavedInProjectItem]): the project name
 * and the creation's own tags as chips. Tapping the row hands the item to [onClick].
 */
class SavedInProjectDelegateAdapter(
    private val onClick: (SavedInProjectItem) -> Unit,
) : DelegateAdapter<SavedInProjectItem, SavedInProjectDelegateAdapter.ViewHolder>(SavedInProjectItem::class.java) {

    class ViewHolder(val row: LinearLayout, val projectTv: TextView, val tags: ChipGroup) : RecyclerView.ViewHolder(row)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val projectTv = TextView(context)
        val tags = ChipGroup(context)
        row.addView(projectTv)
        row.addView(tags)
        return ViewHolder(row, projectTv, tags)
    }

    override fun bindViewHolder(model: SavedInProjectItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.projectTv.text = holder.row.context.getString(R.string.saved_in, model.projectName)
        holder.tags.removeAllViews()
        // The status tag (a default tag) leads, followed by the user's own tags.
        (listOfNotNull(model.summary.statusTag) + model.userTags).forEach { tag ->
            holder.tags.addView(Chip(holder.tags.context).apply {
                text = tag.name
                isCheckable = false
            })
        }
        holder.row.setOnClickListener { onClick(model) }
    }
}
