package unnamed;

/**
 * The fragment component cast to this type by HiltBottomSheetDialogFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface VideoTrimSheet_GeneratedInjector {
    void injectFragment(VideoTrimSheet videoTrimSheet);
}
