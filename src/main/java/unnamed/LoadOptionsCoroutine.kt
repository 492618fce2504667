/*
 * Loads the selector sections into the view model's state flow and marks the options that match an
 * existing selection. Loading is set true before the fetch. On success, each section whose key
 * matches one of the eight selection fields gets its selectedIndex set, and the state is replaced
 * with the new sections and loading false. On failure only the loading flag is cleared, and
 * earlier sections stay.
 */
package unnamed

import kotlinx.coroutines.flow.update

class LoadOptionsCoroutine(
    private val viewModel: CinematographerSelectorViewModel,
    private val currentSelection: CinematographerView?
) {
    suspend fun run() {
        viewModel.state.update { it.copy(loading = true) }
        val result = viewModel.sections.loadSections()
        when {
            result.isSuccess -> {
                var sections = result.getOrThrow()
                currentSelection?.let { sel ->
                    val selectedNames = mapOf(
                        "camera" to sel.camera,
                        "lensBrand" to sel.lensBrand,
                        "focalLength" to sel.focalLength,
                        "aperture" to sel.aperture,
                        "shotType" to sel.shotType,
                        "filmStock" to sel.filmStock,
                        "movieLook" to sel.movieLook,
                        "lighting" to sel.lighting,
                    )
                    sections = sections.map { section ->
                        val selected = selectedNames[section.key] ?: return@map section
                        // Example: if sel.camera.value equals the value of options[2] in the
                        // "camera" section, selectedIndex becomes 2. With no match, the section
                        // keeps its own index.
                        val index = section.options.indexOfFirst { it.value == selected.value }
                        if (index >= 0) section.copy(selectedIndex = index) else section
                    }
                }
                viewModel.state.update { CinematographerSelectorViewModel.State(sections = sections, loading = false) }
            }
            else -> viewModel.state.update { it.copy(loading = false) }
        }
    }
}
