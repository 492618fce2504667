/*
 * Calls the loader with a fixed argument of zero and returns its result.
 */
package unnamed

class GetPreviousCreationContinuation(
    private val loader: GetPreviousCreationUseCase,
) {
    suspend fun invoke(): Any? = loader.invoke(0L)
}
