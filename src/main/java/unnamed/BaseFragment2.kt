package unnamed

import android.os.Bundle
import androidx.activity.OnBackPressedCallback

/**
 * [BaseFragment] for screens that handle back themselves: a back press is offered to
 * [onBackPressed] first and goes on to the default handling only when that answers false.
 */
abstract class BaseFragment2 : BaseFragment() {

    /** True when the screen consumed the back press. */
    open fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) return
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }
}
