package unnamed

class ActionHolder {
    /**
     * Null until a listener is assigned, so callers must handle none.
     */
    var listener: ((SessionEvent) -> Unit)? = null
}
