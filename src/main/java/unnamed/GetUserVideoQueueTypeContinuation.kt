/*
 * Resumes GetUserVideoQueueTypeUseCase: it stores the result, sets the top bit of label and calls
 * invoke again with itself.
 */
package unnamed

class GetUserVideoQueueTypeContinuation(
    private val useCase: GetUserVideoQueueTypeUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return useCase.invoke(this)
    }
}
