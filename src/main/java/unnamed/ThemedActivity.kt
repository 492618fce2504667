package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the launcher. Its view models come from the application's graph, when the graph builds
 * them ([ViewModelComponentOwner]); otherwise from the default factory.
 */
abstract class ThemedActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as? GeneratedComponentManager<*>)?.generatedComponent() as? ViewModelComponentOwner)
            ?.viewModelFactory() ?: super.defaultViewModelProviderFactory
}

/** A component that creates the screens' view models from its providers. */
interface ViewModelComponentOwner {
    fun viewModelFactory(): ViewModelProvider.Factory
}
