/*
 * Computes three values once, when the object first initializes: a boundary stack frame, and the
 * canonical class names of BaseContinuationImpl and of this object, with fixed names used if the
 * reflective lookup throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object StackTraceRecovery {
    @JvmField
    val DEFAULT_LEVEL = 0

    // Artificial stack frame whose class name sits under the "_COROUTINE" prefix
    private val boundaryFrame: StackTraceElement = run {
        val exception = Exception()
        val simpleName = CoroutineBoundary::class.java.simpleName
        // Element 0 is the frame where the Exception was built, so the boundary frame borrows this
        // initializer's file name and line number.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
    }

    private val baseContinuationImplClassName: String? =
        runCatching { BaseContinuationImpl::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    private val stackTraceRecoveryClassName: String? =
        runCatching { StackTraceRecovery::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
}
