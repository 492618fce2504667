/*
 * Holds the state of a suspended SearchProjectsFoldersUseCase call: invokeSuspend records the
 * result, sets label's sign bit, and calls invoke with zero page arguments and this continuation.
 */
package unnamed

class SearchProjectsFoldersContinuation(
    private val useCase: SearchProjectsFoldersUseCase,
    continuation: Continuation3?
) : Continuation3(continuation) {

    var savedInt0: Int = 0
    var savedInt1: Int = 0
    var savedRef0: Any? = null
    var savedRef1: Any? = null
    var savedRef2: Any? = null

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return useCase.invoke(0, 0, this, null)
    }
}
