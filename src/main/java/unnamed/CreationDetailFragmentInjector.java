package unnamed;

/**
 * The fragment component cast to this type by HiltDialogFragmentBase to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface CreationDetailFragmentInjector {
    void injectCreationDetailFragment(CreationDetailFragment creationDetailFragment);
}
