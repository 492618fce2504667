package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment component cast to this type by BaseHiltFragment2, Hilt_DownloadLinkBottomFragment, HiltFragment, Hilt_CreationDetailVideoFragment, Hilt_AuthorsVideosFragment, InjectableFragment and the marker casts of BaseHiltFragment5/6, InjectableFragment4/10, Hilt_SearchSuggestionFragment, InjectedFragment2 to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub). R8 gave this one name to the injectors of
 * several fragments, so the fragment is injected by its runtime type.
 */
public interface FragmentInjector {
    void inject(Fragment fragment);
    void onEvent(Fragment fragment);
}
