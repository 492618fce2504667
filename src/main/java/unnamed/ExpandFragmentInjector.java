package unnamed;

/**
 * The fragment component cast to this type by HiltFragmentBase12 to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ExpandFragmentInjector {
    void injectExpandFragment(ExpandFragment expandFragment);
}
