package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Subclassing fixes Map<String, Any> as TypeToken's type argument.
 */
public class StringMapTypeToken2 : TypeToken<Map<String, Any>>()
