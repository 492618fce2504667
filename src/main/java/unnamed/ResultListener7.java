package unnamed;

/**
 * The fragment component cast to this type by HiltFragmentActivityBase (the base of
 * AuthorsIconsFragment) to inject the fragment's members (FragmentComponentImpl through
 * FragmentInjectorHub).
 */
public interface ResultListener7 {
    void onResult(AuthorsIconsFragment authorsIconsFragment);
}
