package unnamed

/**
 * Continuation state for [BasicLoginFragmentViewModel.requestUserData].
 */
class BasicLoginUserDataContinuation(
    @JvmField public val viewModel: BasicLoginFragmentViewModel,
    completion: xh2
) : xh2(completion) {
    @JvmField
    public var label: Int = 0

    @JvmField
    public var result: Any? = null

    /**
     * Stores the resumed value so requestUserData can read it when it re-enters at the saved
     * label.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.requestUserData(this)
    }
}
