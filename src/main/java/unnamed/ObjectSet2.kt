package unnamed

import com.google.gson.reflect.TypeToken

/**
 * A TypeToken typed to Any, with no members of its own.
 */
class ObjectSet2 : TypeToken<Any>()
