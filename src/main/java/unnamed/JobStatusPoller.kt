/*
 * Ignores the received Unit and runs the view model's upload-access check once per emission.
 */
package unnamed

import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel

class JobStatusPoller(private val viewModel: CreateFragmentViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        viewModel.checkUploadAccess()
    }
}
