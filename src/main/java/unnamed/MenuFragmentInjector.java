package unnamed;

/**
 * The fragment component cast to this type by HiltBaseDialogFragment (its one subclass,
 * TemplateSelectorBottomSheet) to inject the fragment's members (FragmentComponentImpl through
 * FragmentInjectorHub).
 */
public interface MenuFragmentInjector {
    void injectMenuFragment(TemplateSelectorBottomSheet templateSelectorBottomSheet);
}
