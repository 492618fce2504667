package unnamed

/**
 * Runs [block] inside a write transaction of [db].
 */
suspend fun <R> performInTransactionSuspending(db: SqlDatabase, block: suspend () -> R): R =
    db.withTransactionContext {
        db.internalPerform(isReadOnly = false, inTransaction = true) { block() }
    }

private suspend inline fun <R> SqlDatabase.internalPerform(
    isReadOnly: Boolean,
    inTransaction: Boolean,
    crossinline block: suspend () -> R,
): R = useConnection(isReadOnly) { transactor ->
    if (inTransaction) {
        // Writes take IMMEDIATE so the write lock is held from the start; reads stay DEFERRED.
        val type = if (isReadOnly) {
            DbTransactor.TransactionType.DEFERRED
        } else {
            DbTransactor.TransactionType.IMMEDIATE
        }
        // Bring table change tracking up to date before a write transaction starts
        if (!isReadOnly && !transactor.inTransaction()) {
            changeTracker.sync()
        }
        val result = transactor.withTransaction(type) { block() }
        // Refresh only once the outermost write transaction has ended; nested calls leave it to
        // the outer one.
        if (!isReadOnly && !transactor.inTransaction()) {
            changeTracker.refresh()
        }
        result
    } else {
        // Without inTransaction the block runs on the connection with no transaction.
        block()
    }
}
