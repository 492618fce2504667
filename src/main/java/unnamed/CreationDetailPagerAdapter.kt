/*
 * Shows a list of creations as swipeable pages, one fragment per creation. A creation whose
 * gallery type is photo, all or photo-and-video opens in CreationDetailFragment, and a video opens
 * in CreationDetailVideoFragment. Both receive the creation id under the same argument key, and
 * closing either one finishes the host activity. submitList replaces the whole list, and stable
 * ids drawn from the creations decide which saved pages survive.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity

class CreationDetailPagerAdapter(
    val activity: CommunityCreationDetailActivity
) : FragmentStateAdapter(activity) {

    val items = ArrayList<Creation>()

    /** Shows [creations] in place of the current pages. */
    fun submitList(creations: List<Creation>) {
        items.clear()
        items.addAll(creations)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stable ids come from the creation id, so fragment state follows the creation when the list
     * changes; out-of-range positions return NO_ID.
     */
    override fun getItemId(position: Int): Long {
        if (position < 0 || position >= items.size) return RecyclerView.NO_ID
        return items[position].id
    }

    /**
     * Scans the current items, so a creation missing after submitList counts as gone and its saved
     * fragment state can be dropped.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val creation = items[position]
        val id = creation.id

        // Only the fragment class differs between branches; argument key and close behaviour are
        // identical.
        return when (creation.galleryType) {
            GalleryType.Photo,
            GalleryType.All,
            GalleryType.PhotoAndVideo -> {
                CreationDetailFragment().apply {
                    arguments = bundleOf("freepik:creation_id" to id)
                    onClose = { this@CreationDetailPagerAdapter.activity.finish() }
                }
            }
            GalleryType.Video -> {
                CreationDetailVideoFragment().apply {
                    arguments = bundleOf("freepik:creation_id" to id)
                    onClose = { this@CreationDetailPagerAdapter.activity.finish() }
                }
            }
        }
    }
}
