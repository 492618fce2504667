package unnamed;

/**
 * The fragment component cast to this type by Hilt_ImageEditorFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ImageEditorFragmentInjector {
    void injectImageEditorFragment(ImageEditorFragment imageEditorFragment);
}
