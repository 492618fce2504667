package unnamed

interface CoroutineRunner {
    /**
     * This is the single suspend entry point, and the result is untyped.
     */
    suspend operator fun invoke(): Any?
}
