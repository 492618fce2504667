/*
 * Forwards two fragment events to ProjectsHomeViewModel. A swipe-to-refresh becomes a Refresh
 * action. An activity result becomes a NeedsUpdate action only when it is RESULT_OK and its intent
 * carries freepik:needs_update as true.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;

public final class ProjectsHomeListener implements ActivityResultListener, SwipeRefreshLayout.f {
    public final ProjectsHomeFragment fragment;

    public ProjectsHomeListener(ProjectsHomeFragment projectsHomeFragment) {
        this.fragment = projectsHomeFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        int i = result.resultCode;
        if (i == Activity.RESULT_OK) {
            Intent intent = result.data;
            // A missing intent counts as false, so every other result is ignored.
            if (intent != null ? intent.getBooleanExtra("freepik:needs_update", false) : false) {
                ProjectsHomeFragment projectsHomeFragment = this.fragment;
                projectsHomeFragment.getViewModel().handleAction(ProjectsHomeViewModel.Action.NeedsUpdate.INSTANCE);
                return;
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.f
    public void onRefresh() {
        ProjectsHomeFragment projectsHomeFragment = this.fragment;
        projectsHomeFragment.getViewModel().handleAction(ProjectsHomeViewModel.Action.Refresh.INSTANCE);
    }
}
