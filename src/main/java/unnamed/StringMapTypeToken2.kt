package unnamed

/**
 * Subclassing fixes Map<String, Any> as ClassToken's type argument.
 */
public class StringMapTypeToken2 : ClassToken<Map<String, Any>>()
