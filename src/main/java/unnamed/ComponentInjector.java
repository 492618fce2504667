package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment component cast to this type by Hilt_FramePickerStockFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub). R8 gave this one name to the injectors of
 * several fragments, so the fragment is injected by its runtime type.
 */
public interface ComponentInjector {
    void inject(Fragment fragment);
}
