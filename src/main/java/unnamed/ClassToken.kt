// Written from its callers: ClassToken<T>() subclassed for a generic type is Gson's TypeToken.
package unnamed

typealias ClassToken<T> = com.google.gson.reflect.TypeToken<T>
