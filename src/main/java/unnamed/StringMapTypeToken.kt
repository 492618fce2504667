/*
 * Keeps Map<String, Any> as a generic type that Gson can read at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, Any>>()
