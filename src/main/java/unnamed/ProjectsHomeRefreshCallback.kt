package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel

/** A pull to refresh, or a return from a screen the home opened, reloads the home. */
class ProjectsHomeRefreshCallback(private val fragment: ProjectsHomeFragment) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) = onRefresh()

    override fun onRefresh() {
        fragment.viewModel.onEvent(ProjectsHomeViewModel.Event.RefreshData)
    }
}
