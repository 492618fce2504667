/*
 * Loads effects for an optional filter type and writes the result into the view model. On success
 * with no filter, it drops effects whose category starts with "cinematic" in any case, appears in
 * CinematicAttributes.attributes, or equals "framing" in any case. It then maps the rest into
 * items, hides the skeleton and calls rebuildItems. On failure, it hides the skeleton and stores a
 * localized error message.
 */
package unnamed

import com.daltarel.freepik.R

class LoadEffectsContinuation(
    private val viewModel: StyleFilterViewModel2,
    private val filterType: String?
) {
    suspend fun run()
    {

        when (val result = viewModel.resourceProvider.repository.getEffects(filterType)) {
            is Result2.Success -> {
                // With a null filter, a category of "Cinematic-Look" is dropped. With filterType
                // "x", the same effect is kept.
                val filtered = if (filterType == null) {
                    result.value.filterNot { effect ->
                        effect.category.startsWith("cinematic", true) ||
                                effect.category in CinematicAttributes.attributes ||
                                effect.category.equals("framing", true)
                    }
                } else {
                    result.value
                }

                viewModel.items = viewModel.itemFactory.mapItems(filtered)

                viewModel.stateFlow.update {
                    it.copy(showSkeleton = false)
                }

                viewModel.rebuildItems()
            }

            is Result2.Failure -> {
                viewModel.stateFlow.update {
                    val t = viewModel.itemFactory.resources
                    val message = when (val e = result.error) {
                        is ApiError.UnauthorizedError -> t.getString(R.string.error_unauthorized)
                        is ApiError.NetworkError -> t.getString(R.string.error_network_error)
                        is ApiError.MessageError -> e.message.ifEmpty { t.getString(R.string.error_server_overload) }
                        is ApiError.RateLimitError -> t.getString(R.string.error_rate_limit)
                        else -> t.getString(R.string.error_server_overload)
                    }
                    it.copy(showSkeleton = false, error = message)
                }
            }
        }
    }
}
