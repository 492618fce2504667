package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel

/** Kind 0: a screen that may have made a folder came back with OK, so the folders reload. */
class ProjectsHomeResultCallback(private val fragment: ProjectsHomeFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (kind == 0 && result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.onEvent(ProjectsHomeViewModel.Event.OnFolderCreated)
        }
    }
}
