package unnamed;

/**
 * The fragment component cast to this type by HiltFragmentBase to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface FragmentComponentBuilder {
    void inject(CreateElementBottomSheet createElementBottomSheet);
}
