package unnamed

class PointerInputNode : fc8.c(), ae9 {

    /**
     * Starts with no data and disabled until both are assigned from outside.
     */
    var data: ep? = null

    var enabled: Boolean = false

    // The node itself is handed on as the value.
    override fun E(scope: sm3, value: Any?): Any {
        return this
    }

}
