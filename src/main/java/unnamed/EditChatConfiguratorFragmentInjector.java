package unnamed;

/**
 * The fragment component cast to this type by HiltComponentFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface EditChatConfiguratorFragmentInjector {
    void injectEditFragment(EditChatConfiguratorFragment editChatConfiguratorFragment);
}
