package unnamed

/** Applies an update message according to the store's current state. */
internal suspend fun <T> DataStoreImpl<T>.HandleUpdateCoroutine(
    update: StoreMessage.Update<T>,
): Any? {
    // The update path is chosen from this one snapshot of the downstream state; later changes to
    // it are not seen by this call.
    val currentDownStream = h.f()

    return when (currentDownStream is State) {
        true -> {
            /* We are already initialized, we just need to update the data */
            c().e(
                TransformAndWriteCoroutine(this, update.callerContext, update.transform, null)
            )
        }
        false -> {
            when (currentDownStream) {
                is UnsetIndex, is FailureResult -> {
                    // Propagate the failure unless it is the state this update was issued against.
                    if (currentDownStream !== update.lastState) {
                        throw (currentDownStream as FailureResult).throwable
                    } else {
                        /* The state this update saw failed: re-attempt the read, then
                         * transform and write. */
                        f()
                        c().e(
                            TransformAndWriteCoroutine(this, update.callerContext, update.transform, null)
                        )
                    }
                }
                is FinalState -> {
                    // A final state is terminal: every update after it fails with the stored
                    // throwable, and no read is retried.
                    throw currentDownStream.throwable
                }
                is BoundedBuffer -> {
                    // An update that arrives while the state is a BoundedBuffer is reported as an
                    // internal error, not handled.
                    error(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
