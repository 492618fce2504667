package unnamed

import android.app.Activity
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: it hands out the application's component for injection, sets the
 * screen transitions and collects flows while the screen is in a given state.
 */
abstract class BaseAppCompatActivity : ThemedActivity(), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()!!

    /** Injects this screen's fields from the component; screens with fields override it. */
    open fun inject() {}

    @Suppress("DEPRECATION")
    fun overrideEnterTransition(enterAnim: Int, exitAnim: Int) {
        overridePendingTransition(enterAnim, exitAnim)
    }

    /** Closing the screen slides it back out to the right (API 34+). */
    fun applyActivityTransitionOverride() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    fun <T> observe(flow: Flow<T>, action: (T) -> Unit, state: Lifecycle.State) {
        lifecycleScope.launch { repeatOnLifecycle(state) { flow.collect { action(it) } } }
    }
}
