/*
 * A frame in a chain of coroutine stack frames that links to its caller frame, or null.
 */
package unnamed

public interface CoroutineStackFrame {

    public val callerFrame: CoroutineStackFrame?
}
