package unnamed;

/** Calls of the Kotlin runtime's result helpers, reachable from Kotlin and Java code. */
public final class ResultKt2 {
    private ResultKt2() {}

    /** Throws the exception of a failed coroutine result; any other value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed coroutine result holding [exception]. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
