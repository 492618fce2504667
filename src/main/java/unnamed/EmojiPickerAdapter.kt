package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.google.android.material.textview.MaterialTextView

/**
 * 見出しと絵文字のセルを表示する絵文字ピッカー用のアダプター。
 */
class EmojiPickerAdapter(
    val onEmojiClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * items is public and mutable. RecyclerView sees changes only after a notify call on this
     * adapter.
     */
    val items = ArrayList<GridItem>()
    
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_EMOJI = 1
    }
    
    override fun getItemViewType(position: Int): Int {
        // Anything that is not a Header is treated as an emoji cell; onCreateViewHolder and
        // onBindViewHolder cast on this split.
        return if (items[position] is GridItem.Header) TYPE_HEADER else TYPE_EMOJI
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is GridItem.Header -> {
                (holder as HeaderViewHolder).binding.textView.text = item.title
            }
            is GridItem.Cell -> {
                val reactionHolder = holder as ReactionViewHolder
                reactionHolder.binding.source.text = item.emoji
                // The listener is replaced on every bind. Otherwise a recycled holder would report
                // the emoji of the item it showed before.
                reactionHolder.binding.source.setOnClickListener {
                    reactionHolder.onClick(item.emoji)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(HeaderBinding.bind(inflater.inflate(R.layout.item_emoji_picker_header, parent, false)))
        } else {
            ReactionViewHolder(AppUtils.bind(inflater.inflate(R.layout.item_reaction_emoji, parent, false)), onEmojiClick)
        }
    }

    override fun getItemCount(): Int = items.size

    class HeaderViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.textView)

    class ReactionViewHolder(
        val binding: AppUtils,
        val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.source)
}
