/*
 * A function reference that shuts down its WorkDatabase2 receiver when invoked. It cancels the
 * coroutine scope, closes the database's resources and connection pool, then closes the extra
 * connection if there is one.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class CloseAllFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    buildOptions: Int,
) : FunctionReference(arity, receiver, owner, name, signature, buildOptions),
    () -> Unit {
    override fun invoke() {
        // The receiver must be a WorkDatabase2, or the cast throws.
        val database = receiver as WorkDatabase2
        database.coroutineScope.cancelScope(null)
        database.closeResources()
        val connectionManager = database.connectionManager
        connectionManager.connectionPool.close()
        val extraConnection = connectionManager.extraConnection
        extraConnection?.close()
    }
}
