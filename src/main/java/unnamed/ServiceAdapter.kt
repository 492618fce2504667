package unnamed

/** Wraps one service or repository for a collaborator; the graph tells same-class wrappers apart by [tag]. */
class ServiceAdapter @JvmOverloads constructor(val source: Any, val tag: Byte = 0)
