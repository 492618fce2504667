package unnamed

/**
 * A continuation wrapper used internally by [WalletLocalDataSourceImpl.getWallet].
 *
 * This class preserves the coroutine's execution state during suspension and
 * allows the coroutine to resume execution later by delegating back to
 * [WalletLocalDataSourceImpl.getWallet].
 *
 * @property label Internal state machine index used by the coroutine to track
 * its progress across suspension points.
 * @property result Stores the raw result value received when resuming from a
 * suspension point.
 */
class WalletLocalDataSourceGetWalletContinuation(
    private val owner: WalletLocalDataSourceImpl,
    completion: ContinuationFrame?,
) : ContinuationFrame(completion) {

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this frame as resumed, so getWallet continues from this state
        // instead of creating a new continuation. result must be stored first.
        this.label = this.label or Int.MIN_VALUE
        return owner.getWallet(this)
    }
}
