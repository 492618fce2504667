package unnamed

interface SuspendingAction : DensityConverter {
    /**
     * The result is untyped; callers decide how to read it.
     */
    suspend fun execute(): Any?
}
