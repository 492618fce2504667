package unnamed

internal class DocumentSession(x: Byte) : AbstractRowEncoder(x) {
    /**
     * Row callbacks always throw, so this encoder accepts no rows.
     */
    override fun onRowValues(index: Int, first: String, second: String) {
        throw NullPointerException()
    }

    override fun onRowEnd() {
        throw NullPointerException()
    }

    override fun onFinish() {
        // Only checks that the session has been set
        session.javaClass
    }

    /**
     * Reading it unassigned throws, which onFinish relies on.
     */
    lateinit var session: Session
}
