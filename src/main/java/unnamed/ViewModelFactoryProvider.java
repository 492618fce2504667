/*
 * Both static methods hand their fragment and factory unchanged to
 * ViewModelFactories.getFragmentFactory and return its result. The private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The view-model factory of a fragment's Hilt base: the one ViewModelFactories gives. */
public final class ViewModelFactoryProvider {
    private ViewModelFactoryProvider() {
    }

    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        return ViewModelFactories.getFragmentFactory(fragment, factory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        return ViewModelFactories.getFragmentFactory(fragment, factory);
    }
}
