package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider

/**
 * View binding of layout voice_generator_options_modal. VoiceGeneratorOptionsFragment looks the
 * views up itself and builds this holder with the ones it keeps.
 */
class VoiceGeneratorOptionsBinding(
    root: CoordinatorLayout,
    @JvmField val closeButtonIv: View,
    @JvmField val folderNameTv: TextView,
    @JvmField val folderSelectorBtn: LinearLayout,
    @JvmField val folderSelectorContainer: ConstraintLayout,
    @JvmField val optionsRv: RecyclerView,
    @JvmField val similarityInfoIv: ImageView,
    @JvmField val similaritySection: LinearLayout,
    @JvmField val similaritySlider: Slider,
    @JvmField val similarityValueTv: TextView,
    @JvmField val speedSection: LinearLayout,
    @JvmField val speedSlider: Slider,
    @JvmField val speedValueTv: TextView,
) : ViewBinding {
    private val rootView: CoordinatorLayout = root

    override fun getRoot(): CoordinatorLayout = rootView
}
