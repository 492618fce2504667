/*
 * Declares a single inject method that takes a ProjectsHomeFragment.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

public interface ProjectsHomeCallback2 {

    void inject(ProjectsHomeFragment fragment);
}
