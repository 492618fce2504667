package unnamed

class HasStatusPredicate(private val state: StatusHolder, private val expectedStatus: Int) : Function0<Boolean> {
    /**
     * Status is read on each call, not captured at construction.
     */
    override fun invoke(): Boolean = state.status == expectedStatus
}
