/*
 * Purges the given trash ids through the repository and folds the result into the view model's
 * state, tracking progress, success or error.
 */
package unnamed

import timber.log.Timber

internal suspend fun TrashFragmentViewModel.executePurgeContinuation(ids: List<Long>) {

    // isPurging is raised before the suspending call, so the state shows a purge in progress while
    // it runs.
    state.update { it.copy(isPurging = true) }

    when (val result = purgeTrashItems.repository.purge(ids)) {

        is Either.Right -> {
            state.update {
                // Purged ids are removed from both the items and the selection, and ids not in
                // state are ignored. canPurge can only stay true or become false here.
                val remaining = it.items.filterNot { item -> item.id in ids }
                val newSelected = it.selectedIds - ids.toSet()

                it.copy(
                    items = remaining,
                    selectedIds = newSelected,
                    isPurging = false,
                    purgeDone = true,
                    isEmpty = remaining.isEmpty(),
                    selectedCount = newSelected.size,
                    canPurge = newSelected.isNotEmpty() && it.canPurge,
                    layout = buildLayout(remaining, newSelected, it.layoutMode)
                )
            }
        }

        is Either.Left -> {
            Timber.i("Freepik Debug").also { result.value.toString() }
            // On failure, items and selection stay unchanged; only the progress flag clears and
            // the error flag is set.
            state.update { it.copy(isPurging = false, isError = true) }
        }
    }
}
