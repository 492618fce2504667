package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity-3 reference to onAwaitInternalProcessResFunc. The JobSupport receiver and second argument
 * are ignored; only p2 matters.
 */
object AwaitInternalProcessResFunction : FunctionReferenceImpl(3, JobSupport::class.java, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0), Function3<JobSupport, Any?, Any?, Any?> {
    /**
     * Rethrows the cause of an exceptional result; any other result is returned as is.
     */
    override fun invoke(p0: JobSupport, p1: Any?, p2: Any?): Any? {
        if (p2 is CompletedExceptionally) {
            throw p2.cause
        }
        return p2
    }
}
