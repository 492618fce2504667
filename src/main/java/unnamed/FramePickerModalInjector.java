package unnamed;

/**
 * The fragment component cast to this type by HiltFramePickerModal to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface FramePickerModalInjector {
    void injectFragment(FramePickerModal framePickerModal);
}
