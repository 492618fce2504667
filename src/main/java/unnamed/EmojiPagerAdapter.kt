package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of the emoji picker's category pager: one 7-column grid per category, in the order of
 * [pages]; a tap reports the emoji to [onEmojiClick].
 */
class EmojiPagerAdapter(
    private val pages: List<List<String>>,
    private val onEmojiClick: (String) -> Unit,
) : RecyclerView.Adapter<EmojiPagerAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val grid = RecyclerView(parent.context).apply {
            // ViewPager2 requires its pages to fill it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = GridLayoutManager(parent.context, 7)
        }
        val adapter = EmojiPickerAdapter(onEmojiClick)
        grid.adapter = adapter
        return PageViewHolder(grid, adapter)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.adapter.setEmojis(pages[position])
    }

    override fun getItemCount(): Int = pages.size

    class PageViewHolder(grid: RecyclerView, val adapter: EmojiPickerAdapter) : RecyclerView.ViewHolder(grid)
}
