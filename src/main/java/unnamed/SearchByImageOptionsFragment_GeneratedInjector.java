package unnamed;

/**
 * The fragment component cast to this type by InjectableDialogActivity (the base of
 * SearchByImageOptionsFragment) to inject the fragment's members (FragmentComponentImpl).
 */
public interface SearchByImageOptionsFragment_GeneratedInjector {
    void injectSearchByImageOptionsFragment(SearchByImageOptionsFragment searchByImageOptionsFragment);
}
