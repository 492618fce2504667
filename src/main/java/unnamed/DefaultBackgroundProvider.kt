package unnamed

interface DefaultBackgroundProvider : RefAccessor {

    /** Returns the shared default value. */
    fun getDefaultBackground(): AbstractRowEncoder {
        // Implementers that don't override this all return the same shared instance.
        return SentinelHolder.DEFAULT
    }
}
