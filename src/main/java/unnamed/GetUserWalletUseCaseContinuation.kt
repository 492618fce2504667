/*
 * Carries the state of UserWalletLoader.loadWallet across suspensions in its fields, including the
 * last result and a label. Each resume stores the result, sets label's sign bit and re-enters
 * loadWallet with null and this object.
 */
package unnamed

@j43(
    c = "com.daltarel.freepik.features.wallet.domain.usecase.GetUserWalletUseCase",
    f = "GetUserWalletUseCase.kt",
    l = [18, 23],
    m = "invoke",
    v = 2,
)
class GetUserWalletUseCaseContinuation(
    private val `this$0`: UserWalletLoader,
    completion: xh2?,
) : xh2(completion) {

    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var i0: Int = 0
    var i1: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return `this$0`.loadWallet(null, this)
    }
}
