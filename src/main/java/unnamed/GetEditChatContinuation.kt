/*
 * Runs the edit chat use case once, passing null as its argument.
 */
package unnamed

suspend fun getEditChatContinuation(viewModel: GetEditChatUseCase) = viewModel.invoke(null)
