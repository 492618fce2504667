package unnamed

/**
 * Token for maps with String keys and nullable values of any type.
 */
class MapTypeToken : ClassTypeToken<Map<String, Any?>>()
