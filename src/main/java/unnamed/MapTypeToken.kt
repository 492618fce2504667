/*
 * A Gson type token that keeps the generic Map<String, Any?> type available at runtime for
 * parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
