package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Draws a section of the filters sheet ([FiltersButtonsGroup]): its icon and title, then one chip
 * per choice, checked when chosen. A chip hands its id to [onFilterClick]; the title of a deployable
 * section (not NONE) opens or closes it through [onSectionClick].
 */
class FiltersButtonsGroupDelegate(
    private val onFilterClick: (Int) -> Unit,
    private val onSectionClick: (FiltersButtonsGroup) -> Unit,
) : DelegateAdapter<FiltersButtonsGroup, FiltersButtonsGroupDelegate.ViewHolder>(FiltersButtonsGroup::class.java) {

    class ViewHolder(root: LinearLayout, val title: TextView, val chips: ChipGroup) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.gap_regular)
        val title = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding / 2
            typeface = Typeface.DEFAULT_BOLD
        }
        val chips = ChipGroup(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, 0)
            addView(title)
            addView(chips)
        }
        return ViewHolder(root, title, chips)
    }

    override fun bindViewHolder(model: FiltersButtonsGroup, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.title.text = model.title
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(model.icon, 0, 0, 0)
        holder.title.setOnClickListener {
            if (model.groupMode != FilterSectionState.NONE) onSectionClick(model)
        }
        // EXPAND keeps the choices hidden until the section is opened; COLLAPSE and NONE show them.
        holder.chips.isVisible = model.groupMode != FilterSectionState.EXPAND
        holder.chips.removeAllViews()
        model.buttons.forEach { button ->
            holder.chips.addView(
                Chip(holder.chips.context).apply {
                    text = button.label
                    isCheckable = true
                    isChecked = button.checked
                    if (button.icon != 0) setChipIconResource(button.icon)
                    setOnClickListener { onFilterClick(button.id) }
                }
            )
        }
    }
}
