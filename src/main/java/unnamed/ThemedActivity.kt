package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the launcher. Its view models come from the application's graph, when the graph builds
 * them ([ViewModelComponentOwner]); otherwise from the default factory. Its injected fields are set
 * by the same component ([ThemedActivityInjector]) before the activity is created.
 */
abstract class ThemedActivity : AppCompatActivity() {

    private val viewModelComponent: ViewModelProvider.Factory?
        get() = ((application as? GeneratedComponentManager<*>)?.generatedComponent() as? ViewModelComponentOwner)
            ?.viewModelFactory()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelComponent ?: super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as? GeneratedComponentManager<*>)?.generatedComponent() as? ThemedActivityInjector)
            ?.injectActivity(this)
        super.onCreate(savedInstanceState)
    }
}

/** A component that creates the screens' view models from its providers. */
interface ViewModelComponentOwner {
    fun viewModelFactory(): ViewModelProvider.Factory
}

/** A component that sets an activity's injected fields. */
interface ThemedActivityInjector {
    fun injectActivity(activity: ThemedActivity)
}
