package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel

/** Kind 0: the empty view; kind 2: an error, shown once in a snackbar and then cleared. */
class ProjectsHomeStateConsumer(private val fragment: ProjectsHomeFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            0 -> (binding.second as EmptyViewBinding).root.visibility = if (value == true) View.VISIBLE else View.GONE
            2 -> if (value != null) {
                Snackbar.make(binding.root, R.string.generic_error_message, Snackbar.LENGTH_LONG).show()
                fragment.viewModel.onEvent(ProjectsHomeViewModel.Event.SnackBarClosed)
            }
        }
    }
}
