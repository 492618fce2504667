/*
 * Backs a RecyclerView grid that shows section titles and emoji cells and reports the tapped emoji
 * through onEmojiClick. The public items list is the single source for position, type and count.
 * getItemViewType tags each entry, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back by the same tag. setItems and setEmojis rebuild items
 * from cells only and refresh the whole grid.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.databinding.ItemEmojiPickerHeaderBinding
import com.daltarel.freepik.databinding.ItemReactionEmojiBinding
import com.google.android.material.textview.MaterialTextView

/**
 * Adapter of the emoji picker grid: group titles and emoji cells.
 */
class EmojiPickerAdapter(
    val onEmojiClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * The list is mutated in place, so any change made outside setEmojis needs its own notify call
     * before the grid redraws.
     */
    val items = ArrayList<GridItem>()
    
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_EMOJI = 1
    }
    
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is GridItem.Header) TYPE_HEADER else TYPE_EMOJI
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is GridItem.Header -> {
                (holder as HeaderViewHolder).binding.textView.text = item.title
            }
            is GridItem.Cell -> {
                val reactionHolder = holder as ReactionViewHolder
                reactionHolder.binding.root.text = item.emoji
                // The listener is reattached on every bind because holders are recycled, so a tap
                // reports the emoji currently shown.
                reactionHolder.binding.root.setOnClickListener {
                    reactionHolder.onClick(item.emoji)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(ItemEmojiPickerHeaderBinding.inflate(inflater, parent, false))
        } else {
            ReactionViewHolder(ItemReactionEmojiBinding.inflate(inflater, parent, false), onEmojiClick)
        }
    }

    override fun getItemCount(): Int = items.size

    /** Shows [emojis] (search results) as plain cells, replacing the current items. */
    fun setItems(emojis: List<Emoji>) = setEmojis(emojis.map { it.value })

    /** Shows [emojis] as plain cells, replacing the current items. */
    fun setEmojis(emojis: List<String>) {
        items.clear()
        emojis.mapTo(items) { GridItem.Cell(it) }
        // A full refresh without diffing, since every old item has been dropped.
        notifyDataSetChanged()
    }

    class HeaderViewHolder(val binding: ItemEmojiPickerHeaderBinding) : RecyclerView.ViewHolder(binding.textView)

    class ReactionViewHolder(
        val binding: ItemReactionEmojiBinding,
        val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
