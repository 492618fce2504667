/*
 * A RecyclerView delegate that draws a FiltersSwitchGroup as a header above a nested list of its
 * buttons. Each view holder owns a CompositeAdapter whose only delegate is FilterSwitchAdapter,
 * and it is attached to the nested RecyclerView once, when the holder is built. Binding then only
 * submits the group's buttons, styles the header and paddings by groupMode, and sets a header
 * click that sends FilterSelectionChanged through listener.
 */
package unnamed

import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ItemAdapterDelegate(
    val listener: DispatchLambda,
    val provider: ItemProvider
) : DelegateAdapter(FiltersSwitchGroup::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The non-null assertion turns a null inflation result into a NullPointerException here.
        val items = ItemBinding.inflateFiltersGroup(LayoutInflater.from(parent.context), parent)!!
        return ItemViewHolder(items)
    }

    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // These casts throw ClassCastException if another item or holder type reaches this
        // delegate.
        val group = item as FiltersSwitchGroup
        val view = holder as ItemViewHolder
        val binding = view.binding

        val groupMode = group.groupMode
        val expandList = binding.value as RecyclerView
        val deployGroup = binding.holder as FilterGroupHeaderBinding

        // NONE gives the nested list 4 dp side padding and other modes give 6 dp. dpToPx converts
        // these to pixels.
        val groupMargins =
            (if (groupMode == FilterSectionState.NONE) 4 else 6).dpToPx
        expandList.setPadding(groupMargins, 0, groupMargins, 0)
        view.adapter.submitList(group.buttons)

        val title = deployGroup.sectionTitle
        val container = deployGroup.rootLayout

        title.text = group.title
        deployGroup.sectionIcon.setImageResource(group.icon)
        // A NONE header is 18 sp bold with 16 dp vertical padding. EXPAND and COLLAPSE headers are
        // 16 sp regular with 8 dp.
        title.textSize = if (groupMode == FilterSectionState.NONE) 18f else 16f
        title.typeface = if (groupMode == FilterSectionState.NONE) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        val padding = (if (groupMode == FilterSectionState.NONE) 16 else 8).dpToPx
        // The current start padding is used for both the left and right sides, and only the top
        // and bottom change.
        container.setPadding(container.paddingStart, padding, container.paddingStart, padding)

        // deleteButton is the nested list itself, so the visibility changes below show or hide the
        // buttons.
        val deleteButton = expandList
        val iconExpandCollapse = deployGroup.deployIcon

        // The listener is replaced on every bind, so a tap always reports the group that was bound
        // last.
        container.setOnClickListener {
            listener.invoke(FilterSelectionChanged(group))
        }

        // EXPAND shows a down arrow and hides the list. COLLAPSE shows an up arrow and the list.
        // NONE keeps the list but makes the icon invisible while it still takes its space.
        when (groupMode) {
            FilterSectionState.EXPAND -> {
                iconExpandCollapse.visibility = View.VISIBLE
                deleteButton.visibility = View.GONE
                iconExpandCollapse.setImageResource(R.drawable.ic_arrow_menu_down)
            }
            FilterSectionState.COLLAPSE -> {
                iconExpandCollapse.visibility = View.VISIBLE
                deleteButton.visibility = View.VISIBLE
                iconExpandCollapse.setImageResource(R.drawable.ic_arrow_menu_up)
            }
            FilterSectionState.NONE -> {
                iconExpandCollapse.visibility = View.INVISIBLE
                deleteButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * It is an inner class so its adapter can reach the delegate's provider.
     */
    inner class ItemViewHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.state as ConstraintLayout) {
        val adapter = CompositeAdapter(
            SparseArray<DelegateAdapter>().apply {
                put(0, FilterSwitchAdapter(provider))
            }
        )

        /**
         * This runs once per holder, which is why bindViewHolder only needs submitList.
         */
        init {
            val recyclerView = binding.value as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager((binding.state as ConstraintLayout).context)
            recyclerView.adapter = adapter
        }
    }
}
