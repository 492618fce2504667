package unnamed;

/**
 * The fragment component cast to this type by InjectableStyleDetailFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface StyleDetailFragmentInjector {
    void injectStyleDetailFragment(StyleDetailFragment styleDetailFragment);
}
