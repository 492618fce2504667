package unnamed

/** Hands each queued update message to the data store. */
suspend fun DataStoreImpl<Any>.writeActor(message: jt7.a<Any>) {
    // Delegates straight to d; nothing else happens to the message.
    this.d(message)
}
