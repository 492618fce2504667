package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

/**
 * The fragment component cast to this type by TtiHiltFragmentBase to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface TtiFragmentComponent {
    void inject(ImageGeneratorFragment imageGeneratorFragment);
}
