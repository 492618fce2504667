package unnamed

internal abstract class BitFlagsBase : StateHolder {
    /**
     * Bit flags set through [addFlag].
     */
    val flags: AtomicFlags = AtomicFlags(0)

    /**
     * Whether any bit of [mask] is set.
     */
    fun hasFlag(mask: Int): Boolean = flags.get() and mask != 0

    /**
     * Sets the bits of [mask] unless one of them is already set.
     */
    fun addFlag(mask: Int) {
        val flags = flags
        // Retries because another thread may change the flags between get and compareAndSet.
        while (true) {
            val curFlags = flags.get()
            // Any shared bit stops the update, so with flags 0b01 and mask 0b11, bit 0b10 stays
            // unset.
            if (curFlags and mask != 0)
                return // this flag has already been set
            if (flags.compareAndSet(curFlags, curFlags or mask))
                return // successfully updated
        }
    }
}
