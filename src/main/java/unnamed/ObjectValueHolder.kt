/*
 * Subclassing TypeToken captures the generic type Any? for Gson lookups.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectValueHolder : TypeToken<Any?>()
