/*
 * Supplies one pager page per ColorSpec constant, creating a History, MyUploads or Discover
 * fragment when ViewPager2 asks for a position. Each new fragment gets galleryCallbacks and is
 * recorded by position. History and MyUploads fragments also get an arguments bundle built from
 * the gallery type and image references.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment

class IconGalleryPagerAdapter(
    modal: FramePickerModal,
    val galleryType: GalleryType,
    val imageReferences: List<String>?,
) : FragmentStateAdapter(modal) {

    // Handed on to every fragment the adapter creates.
    var galleryCallbacks: ComposeLambdaDispatcher? = null

    /**
     * Pages follow the enum's declaration order, so reordering ColorSpec reorders the pages.
     */
    private val items: List<ColorSpec> by lazy { ColorSpec.values().toList() }

    // Fragments created so far, by position.
    val fragmentsByPosition = LinkedHashMap<Int, Fragment>()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        val fragment = when (items[position]) {
            ColorSpec.History -> FramePickerHistoryFragment().apply {
                arguments = createArguments()
                pendingCallback = galleryCallbacks
            }

            ColorSpec.MyUploads -> FramePickerUploadsFragment().apply {
                arguments = createArguments()
                lifecycleHelper = galleryCallbacks
            }

            ColorSpec.Discover -> FramePickerStockFragment().apply {
                helper = galleryCallbacks
            }
        }
        // A fragment created again for the same position replaces the earlier entry.
        fragmentsByPosition[position] = fragment
        return fragment
    }

    private fun createArguments(): Bundle = Bundle().apply {
        // The gallery type goes into the bundle only for Video; for any other type the key is
        // absent.
        if (galleryType == GalleryType.Video) {
            putParcelable("freepik:gallery_type", galleryType)
        }
        // When imageReferences is null, the references key is left out.
        imageReferences?.let {
            putStringArrayList("freepik:image_references", it as ArrayList<String>)
        }
    }
}
