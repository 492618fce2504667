/*
 * Binds each OptionGroupItem as a section with a title, a description hidden when empty, and a
 * horizontal inner list of options whose clicks reach onItemClick. Each holder owns one
 * LinearLayoutManager and one CompositeAdapter, which are attached to its inner RecyclerView on
 * the first bind. sizesByPosition keeps a scroll target and offset for each outer position. The
 * entry is seeded from the selected option on first bind, replaced with the first visible option
 * when the holder is recycled, and applied after each submitList completes.
 */
package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SectionAdapter(
    private val onItemClick: (GeneratorOptionView) -> Unit
) : DelegateAdapter<OptionGroupItem, SectionAdapter.SectionViewHolder>(OptionGroupItem::class.java) {

    /**
     * The key is the outer holder position. The value is the inner item position paired with an
     * offset in pixels.
     */
    private val sizesByPosition = SparseArray<Pair<Int, Int>>()
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    inner class SectionViewHolder(val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        val adapter: CompositeAdapter

        init {
            val delegates = SparseArray<DelegateAdapter<*, *>>()
            // Only one delegate is registered, under key 0, and it forwards every option click to
            // onItemClick.
            delegates.put(0, OptionSliderDelegateAdapter { item: GeneratorOptionView ->
                onItemClick(item)
            })
            adapter = CompositeAdapter(delegates)
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = SectionBinding.inflate(inflater, viewGroup)
        return SectionViewHolder(binding)
    }

    override fun bindViewHolder(model: OptionGroupItem, viewHolder: SectionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val item = model
        val holder = viewHolder
        val adapter = holder.adapter
        val options = item.optionsList
        
        val titleText = item.title
        holder.binding.apply {
            titleView.text = titleText
            val desc = item.description
            descriptionView.isVisible = !desc.isNullOrEmpty()
            descriptionView.text = desc
        }

        val recyclerView = holder.binding.recyclerView
        // A null adapter marks the first bind of this inner list. Later binds keep whatever entry
        // is already stored for the position instead of seeding it again.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = holder.layoutManager
            recyclerView.adapter = adapter
            val index = holder.absoluteAdapterPosition
            val selectedIndex = options.indexOfFirst { it.isSelected }
            // With no selected option, indexOfFirst gives -1 and the section starts at item 0. A
            // selection at index 3 stores the target 3.
            val positionToUse = if (selectedIndex < 0) null else selectedIndex
            putItemSize(index, positionToUse ?: 0)
        }

        // The holder is captured so the callback can act on it once submitList finishes: the
        // list returns to its stored position, 40 dp from the start.
        val callback = Runnable {
            // The position is read when the callback runs, not when the item is bound. If no entry
            // is stored for that position, the list does not scroll.
            sizesByPosition.get(holder.absoluteAdapterPosition)?.let { (position, offset) ->
                holder.layoutManager.scrollToPositionWithOffset(position, offset)
            }
        }
        adapter.submitList(options.toList<DelegateAdapterItem>(), callback)
    }

    override fun onViewRecycled(holder: SectionViewHolder) {
        // Stores the first visible option under the holder's position before it is recycled.
        val offsetEnd = (holder.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val index = holder.absoluteAdapterPosition
        putItemSize(index, offsetEnd)
        super.onViewRecycled(holder)
    }

    fun putItemSize(position: Int, selectedPositions: Int) {
        // Converts 40 dp to pixels with the system display metrics and truncates the result; at
        // density 2.75 this gives 110 px. Every entry gets the same offset.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics).toInt()
        val item = Pair(selectedPositions, height)
        sizesByPosition.put(position, item)
    }
}
