/*
 * Returns a coroutine block that fetches photos from the view model's source and stores the first
 * as the selected uri, or records NoImageSelected when nothing came back.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal fun openGalleryForPickImage(
    viewModel: SearchByImageOptionsFragmentViewModel
): suspend CoroutineScope.() -> Unit = {
    val list = viewModel.photoSource.fetchPhoto()
    if (list.isNotEmpty()) {
        viewModel.state.update { it.copy(selectedUri = list[0]) }
    } else {
        viewModel.state.update { it.copy(errorMessage = ApiError.NoImageSelected) }
    }
}
