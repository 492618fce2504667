/*
 * Loads categories through the view model's repository into its state flow, setting the loading
 * flag first and then storing either the categories or a generic error message.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

internal suspend fun getCategories(viewModel: CategoryFragmentViewModel) {
    // The flag is raised before the repository call so it stays true while the call is suspended.
    viewModel.state.update {
        it.copy(
            isLoading = true
        )
    }

    when (val result = viewModel.repository.getCategories()) {
        is Either.Left -> {
            // Any Left gives the same generic string, because no detail from the failure reaches
            // state.
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = viewModel.resources.getString(R.string.generic_error_message)
                )
            }
        }

        is Either.Right -> {
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    categories = result.value
                )
            }
        }
    }
}
