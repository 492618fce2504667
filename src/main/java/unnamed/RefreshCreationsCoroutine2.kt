/*
 * Suspending view-model extension whose only step is calling checkUploadAccess.
 */
package unnamed

import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel

internal suspend fun CreateFragmentViewModel.refreshCreationsCoroutine2() {
    checkUploadAccess()
}
