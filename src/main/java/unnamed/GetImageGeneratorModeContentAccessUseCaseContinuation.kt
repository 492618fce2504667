/*
 * Calls the content-access use case with null and returns its result.
 */
package unnamed

class GetImageGeneratorModeContentAccessUseCaseContinuation(
  private val useCase: GetImageGeneratorModeContentAccessUseCase,
) {
  suspend fun invokeSuspend(): Any? {
    return useCase.invoke(null)
  }
}
