package unnamed

/**
 * Wraps an Int; value may be updated in place (a pager animation keeps its last offset here).
 */
class IntHolder(var value: Int)
