package unnamed;

/**
 * The fragment component cast to this type by Hilt_FolderContentFragment (its one subclass, FolderContentFragment) to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface Fragment8Injector {
    void injectFragment8(FolderContentFragment folderContentFragment);
}
