package unnamed

/** Par simple de valores. */
class ObjectPair(val first: Any? = EmptyMarker.VALUE, val second: Any? = EmptyMarker.VALUE)
