package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the view model factory of a fragment's view model lazy (the factory producer that
 * `by viewModels()` builds): the fragment's default factory, which the graph backs. Its one call site,
 * VideoGeneratedFragment, builds it with the fragment and a variant byte; the variant does not change
 * the factory.
 */
class AdapterFactory(private val fragment: Fragment, private val variant: Byte) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
