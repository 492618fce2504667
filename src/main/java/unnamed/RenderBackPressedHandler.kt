package unnamed

import androidx.activity.OnBackPressedCallback
import com.daltarel.freepik.features.render.RenderActivity

/** Back press on the render screen: leaves the screen. */
class RenderBackPressedHandler(private val activity: RenderActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
