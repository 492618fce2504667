package unnamed

/**
 * A ClassToken typed to Any, with no members of its own.
 */
class ObjectSet2 : ClassToken<Any>()
