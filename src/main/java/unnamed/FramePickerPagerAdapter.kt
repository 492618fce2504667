package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment

/**
 * Pages of the frame picker: the user's history, then their uploads. Every page gets the picker's
 * gallery type and the references already chosen (which it leaves out), and hands picked images
 * to [onImageSelected].
 */
class FramePickerPagerAdapter(
    private val host: Fragment,
    private val galleryType: GalleryType?,
    private val imageReferences: List<String>?,
) : FragmentStateAdapter(host) {

    /** Set before the pages exist; pages created later get it when they are created. */
    var onImageSelected: ((ImageMetadata) -> Unit)? = null

    /** The pages created so far, by position. */
    val fragments = LinkedHashMap<Int, Fragment>()

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val args = Bundle().apply {
            putParcelable("freepik:gallery_type", galleryType)
            imageReferences?.let { putStringArrayList("freepik:image_references", ArrayList(it)) }
        }
        val page = if (position == 0) {
            FramePickerHistoryFragment().also { it.onImageSelected = onImageSelected }
        } else {
            FramePickerUploadsFragment().also { it.onImageSelected = onImageSelected }
        }
        page.arguments = args
        fragments[position] = page
        return page
    }

    fun getTabTitle(position: Int): String =
        host.getString(if (position == 0) R.string.history else R.string.frame_picker_uploads)
}
