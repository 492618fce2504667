/*
 * Keeps the saved state of a suspended startUserSession call. When resumed, it stores the result
 * and sets the sign bit of label to mark the resumption. It then calls startUserSession again,
 * passing itself so the call can continue from the saved label and fields.
 */
package unnamed

@ContinuationMetadata(
    c = "com.daltarel.freepik.features.login.framework.local.UserSessionDataStoreLocalDataSourceImpl",
    f = "UserSessionDataStoreLocalDataSourceImpl.kt",
    l = [88],
    m = "startUserSession",
    v = 2,
)
class StartUserSessionContinuation2(
    @JvmField val `this$0`: UserSessionDataStoreLocalDataSourceImpl,
    completion: SuspendContinuation,
) : SuspendContinuation(completion) {
    @JvmField var `I$0`: Int = 0
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as resumed.
        label = label or Int.MIN_VALUE
        return `this$0`.startUserSession(0, this, null, null)
    }
}
