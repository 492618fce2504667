package unnamed

/**
 * This subclass keeps Map<String, Any> in its generic supertype, where it can be read at runtime.
 */
class StringMapTypeToken : ClassToken<Map<String, Any>>()
