package unnamed

/** Read access to one state owner: the event logger or the user repository (see the graph). */
class StateReader(val source: Any)
