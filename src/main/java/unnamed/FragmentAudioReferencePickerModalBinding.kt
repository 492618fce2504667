package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout

/**
 * View binding of layout fragment_audio_reference_picker_modal. AudioReferencePickerFragment
 * looks the views up itself and builds this holder with the ones it keeps.
 */
class FragmentAudioReferencePickerModalBinding(
    private val rootView: ConstraintLayout,
    @JvmField val emptyTv: TextView,
    @JvmField val galleryBox: LinearLayout,
    @JvmField val handleBar: View,
    @JvmField val progressBar: ProgressBar,
    @JvmField val recordBox: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val tabLayout: TabLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
