/*
 * Wraps a block so that calling it scrolls the owner's scope with Dispatchers2.UserInput.
 */
package unnamed

class UserScrollContinuation internal constructor(
    private val owner: ProcessingHandler,
    private val block: suspend PositionMapper.() -> Unit
) {
    suspend operator fun invoke() {
        owner.scope.scroll(Dispatchers2.UserInput, block)
    }
}
