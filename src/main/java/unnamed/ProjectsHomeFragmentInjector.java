package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

/**
 * The fragment component cast to this type by HiltProjectsHomeBaseFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ProjectsHomeFragmentInjector {
    void injectProjectsHomeFragment(ProjectsHomeFragment projectsHomeFragment);
}
