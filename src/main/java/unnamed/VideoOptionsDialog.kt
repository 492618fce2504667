package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet with a stock video's download options: it hosts VideoDownloadsOptionsFragment, which reads
 * the same arguments (freepik:videoId, options, preview, image, license).
 */
class VideoOptionsDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the options page itself.
        if (savedInstanceState == null) {
            val page = VideoDownloadsOptionsFragment().apply { arguments = this@VideoOptionsDialog.arguments }
            childFragmentManager.beginTransaction().add(R.id.container, page).commit()
        }
    }
}
