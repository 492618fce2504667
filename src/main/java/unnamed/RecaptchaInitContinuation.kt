package unnamed

class RecaptchaInitContinuation(
    private val owner: RecaptchaV3Handler,
    completion: ContinuationFrame?,
) : ContinuationFrame(completion) {
    var label: Int = 0
    var savedFirst: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption, so initRecaptcha continues from
        // label.
        label = label or Integer.MIN_VALUE
        return owner.initRecaptcha(this)
    }
}
