package unnamed;

/**
 * The fragment component cast to this type by Hilt_ReimagineFragment (its one subclass, ReimagineFragment) to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ToolConfigFragmentInjector {
    void injectToolConfigFragment(ReimagineFragment reimagineFragment);
}
