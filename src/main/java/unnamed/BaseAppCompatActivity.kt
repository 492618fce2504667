package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: it hands out this screen's activity component (made once per activity
 * from the application's graph) for injection, sets the screen transitions and collects flows
 * while the screen is in a given state.
 */
abstract class BaseAppCompatActivity : ThemedActivity(), GeneratedComponentManager<Any> {

    private var activityComponent: Any? = null

    override fun generatedComponent(): Any = activityComponent
        ?: ((application as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentFactory)
            .activityComponent(this).also { activityComponent = it }

    /**
     * Injects this screen's fields from its component, by the screen's type; the injecting bases
     * override it (once per instance) with their own injector call.
     */
    open fun inject() {
        (generatedComponent() as ScreenInjector).injectScreen(this)
    }

    /**
     * The fields are set before super.onCreate, as the bases' context-available listeners do; the
     * fragments no base of theirs injects are injected by the host before they attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        FragmentInjectionCallbacks.register(this)
        super.onCreate(savedInstanceState)
    }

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
