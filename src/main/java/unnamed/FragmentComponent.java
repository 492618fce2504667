package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment component cast to this type by BaseInjectedFragment, HiltAppCompatBase, HiltBaseFragment and the marker casts of Hilt_AudioResultFragment, HiltBaseFragment6, HiltDialogFragment2, HiltFragmentBaseLegacy, HiltFragmentBaseSupport, HiltInjectedFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub). R8 gave this one name to the injectors of
 * several fragments, so the fragment is injected by its runtime type.
 */
public interface FragmentComponent {
    void inject(Fragment fragment);
    void injectFragment(Fragment fragment);
}
