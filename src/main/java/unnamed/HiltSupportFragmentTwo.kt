package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of VoiceGeneratorFragment: its view models come from the application's graph when the
 * graph builds them ([ViewModelComponentOwner]), as for ThemedActivity.
 */
abstract class HiltSupportFragmentTwo : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent()
            as? ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory
}
