package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun VideoGeneratorUseCaseConfiguratorFragmentViewModel.removeImageUsage(inputUsage: InputUsage) {
    // Only the video generator feature has use-case items to rebuild
    val temp = when (AppFeature.VIDEO_GENERATOR) {
        AppFeature.VIDEO_GENERATOR -> resourceProvider.buildItems(useCaseView, inputUsage, pendingRemovals)
        else -> emptyList()
    }

    // Every rebuild after a removal disables the OK button, whatever items come back.
    mutableState.update {
        it.copy(data = temp, okButtonAvailable = false)
    }
}
