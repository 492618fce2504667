package unnamed;

/**
 * The fragment component cast to this type by Hilt_VideoGeneratedFragment (its one subclass, VideoGeneratedFragment) to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface SupportFragment2Injector {
    void injectSupportFragment2(VideoGeneratedFragment videoGeneratedFragment);
}
