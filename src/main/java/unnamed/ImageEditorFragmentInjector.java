package unnamed;

/**
 * The fragment component cast to this type by HiltFragment11 to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ImageEditorFragmentInjector {
    void injectImageEditorFragment(ImageEditorFragment imageEditorFragment);
}
