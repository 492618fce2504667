package unnamed

/**
 * Fixes the TypeToken type argument to Any?; the class has no body.
 */
class ObjectValueHolder : TypeToken<Any?>()
