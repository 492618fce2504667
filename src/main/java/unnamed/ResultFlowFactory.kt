/*
 * Submits block to executor as a TracedTask that carries an in-progress state holder and a future
 * completer, then returns a new ResultFlow.
 */
package unnamed

fun buildResultFlow(
    owner: ResultSource,
    creator: String,
    executor: TaskExecutor,
    block: NoArgFunction,
): ResultFlow {
    val state = StateHolder(ResultHolder.IN_PROGRESS)
    val future = ResultFutures.Completer<Any>()
    val callback = ResultFutures.FutureHolder(future)
    future.holder = callback
    future.value = ResultToken::class.java
    try {
        executor.execute(TracedTask(owner, creator, block, state, future, 0.toByte()))
        future.value = Unit
    } catch (ex: Exception) {
        // If execute throws, the exception fails the future through its holder instead of
        // propagating to the caller.
        callback.fail(ex)
    }
    return ResultFlow()
}
