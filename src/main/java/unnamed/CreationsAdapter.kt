package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationAudioDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.tti.presentation.ui.CreationOptionsMenu

/**
 * The pages of the creation detail screen, one per creation: an image, video or audio detail page
 * that reads its creation from the activity's view model by id.
 */
class CreationsAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var items: List<CreationView> = emptyList()
        private set

    /** The pager showing these pages; menu actions go to its current page. */
    var viewPager: ViewPager2? = null

    /** Shows [creations] in place of the current pages. */
    fun submitList(creations: List<CreationView>) {
        items = creations
        notifyDataSetChanged()
    }

    fun getCreationAt(position: Int): CreationView? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /**
     * Stable ids come from the creation id, so a page keeps its fragment when the list changes;
     * out-of-range positions return NO_ID.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.id ?: RecyclerView.NO_ID

    override fun containsItem(itemId: Long): Boolean = items.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment {
        val creation = items[position]
        val page = when {
            creation.isAudio || creation.tool?.isAudio() == true -> MyCreationAudioDetailFragment()
            creation.galleryType == GalleryType.Video -> MyCreationVideoDetailFragment()
            else -> CreationImageDetailFragment()
        }
        page.arguments = bundleOf("freepik:creation_id" to creation.id)
        return page
    }

    /**
     * Hands a toolbar action to the page on screen; false when there is none or it does not take
     * the action. FragmentStateAdapter tags each page "f" + its item id.
     */
    fun selectItem(itemId: Int): Boolean {
        val position = viewPager?.currentItem ?: return false
        val pageId = getItemId(position).takeIf { it != RecyclerView.NO_ID } ?: return false
        return when (val page = activity.supportFragmentManager.findFragmentByTag("f$pageId")) {
            // "More" opens the page's options menu under the toolbar's button.
            is TooltipStateListener -> if (itemId == R.id.more_item) {
                CreationOptionsMenu.show(moreAnchor(page), page::handleKey)
                true
            } else {
                page.handleKey(itemId)
            }
            is CreationOptionsMenu.DetailActionListener -> if (itemId == R.id.more_item) {
                CreationOptionsMenu.show(moreAnchor(page), page)
                true
            } else {
                page.onMenuItemClick(itemId)
            }
            else -> false
        }
    }

    /** The toolbar's "more" button, or the page when the toolbar shows none. */
    private fun moreAnchor(page: Fragment): View =
        activity.findViewById(R.id.moreButton) ?: activity.findViewById(R.id.more_item) ?: page.requireView()
}
