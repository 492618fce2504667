// Written from its users CinematographerSelectorFragment (its section rows) and CenteringPaddingRunnable (the holder's
// layoutManager and paddingApplied; the row's section, CinematographerSectionItem, centres its chosen option).
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.tti.presentation.ui.adapter.CenterScaleLayoutManager
import com.daltarel.freepik.features.tti.presentation.ui.adapter.CinematographerOptionAdapter

/** One section of the cinematographer picker: its title and a carousel of its options; the option that settles in the centre is reported. */
class CarouselSectionAdapter(
    private val onOptionSelected: (key: String, index: Int) -> Unit,
) : DelegateAdapter<CinematographerSectionItem, CarouselSectionAdapter.ViewHolder>(CinematographerSectionItem::class.java) {

    class ViewHolder(root: LinearLayout, val title: TextView, val recyclerView: RecyclerView, val layoutManager: CenterScaleLayoutManager) :
        RecyclerView.ViewHolder(root) {
        /** Set once the side padding that centres one option is applied (CenteringPaddingRunnable). */
        var paddingApplied = false
        var section: CinematographerSectionItem? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply { setPadding(padding, padding, padding, 0); compoundDrawablePadding = padding / 2; gravity = Gravity.CENTER_VERTICAL }
        val layoutManager = CenterScaleLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        val list = RecyclerView(context).apply { this.layoutManager = layoutManager }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val holder = ViewHolder(root, title, list, layoutManager)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val section = holder.section ?: return
                val centred = snapHelper.findSnapView(layoutManager)?.let(layoutManager::getPosition) ?: return
                if (centred != RecyclerView.NO_POSITION && centred != section.selectedIndex) onOptionSelected(section.key, centred)
            }
        })
        return holder
    }

    override fun bindViewHolder(model: CinematographerSectionItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val changedOptions = holder.section?.options != model.options
        holder.section = model
        holder.title.text = model.title
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(model.iconRes, 0, 0, 0)
        if (changedOptions) {
            holder.recyclerView.adapter = CinematographerOptionAdapter(model.options)
            holder.recyclerView.post(CenteringPaddingRunnable(holder.itemView, holder, holder.recyclerView, model))
        }
    }
}
