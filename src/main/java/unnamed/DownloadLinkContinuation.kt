/*
 * Continuation for DownloadRepositoryImpl.getDownloadLink. It keeps that method's saved locals in
 * the I$0 and L$0 to L$5 slots, the step reached in label and the resumed value in result. On
 * resume, invokeSuspend records the value, flags label and calls getDownloadLink again, passing
 * itself with null or zero for the other arguments.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.download.data.repository.DownloadRepositoryImpl", f = "DownloadRepositoryImpl.kt", l = [28], m = "getDownloadLink", v = 2)
class DownloadLinkContinuation(
    @JvmField val `this$0`: DownloadRepositoryImpl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var `I$0` = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var `L$5`: Any? = null
    /**
     * The step the suspended method had reached; its sign bit is set on each resume.
     */
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return `this$0`.getDownloadLink(null, null, 0, null, null, null, null, this)
    }
}
