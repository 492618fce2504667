package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment component cast to this type by HiltFragmentBase4 (and the marker cast of BaseHiltFragment3) to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub). R8 gave this one name to the injectors of
 * several fragments, so the fragment is injected by its runtime type.
 */
public interface InjectedFragmentInjector {
    void inject(Fragment fragment);
}
