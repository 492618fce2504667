/*
 * Loads the remaining uses of the selected tool command into the editor's UiState. Each call first
 * sets toolLimitUsesLeft to null and isToolLimitResolved to false, then asks the repository about
 * that one command.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ToolLimitsFetcher(
    private val viewModel: ImageEditorViewModel
) {

    suspend fun fetch(commandName: String?) {
        // With no command selected the state is reset and the repository is not called.
        if (commandName == null) {
            viewModel.uiState.update {
                it.copy(
                    toolLimitUsesLeft = null,
                    isToolLimitResolved = false
                )
            }
            return
        }

        // Clear the previous limit while the new one loads
        viewModel.uiState.update {
            it.copy(
                toolLimitUsesLeft = null,
                isToolLimitResolved = false
            )
        }

        val aiToolRepository = viewModel.toolLimitRepository
        val result = aiToolRepository.fetchToolLimits(listOf(commandName))

        when (result) {
            is Result2.Success -> {
                val toolLimit = result.data[commandName]
                // A command missing from the result map counts as zero uses left; an empty map
                // gives 0 with resolved set to true.
                val remaining = toolLimit?.remaining ?: 0

                viewModel.uiState.update {
                    it.copy(
                        toolLimitUsesLeft = remaining,
                        isToolLimitResolved = true
                    )
                }
            }
            is Result2.Failure -> {
                // A null count marked as resolved separates a failed lookup from one still
                // loading, which is null and unresolved.
                viewModel.uiState.update {
                    it.copy(
                        toolLimitUsesLeft = null,
                        isToolLimitResolved = true
                    )
                }
            }
        }
    }
}
