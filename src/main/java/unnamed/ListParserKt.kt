/*
 * Deserialises a JSON array string into a list of CreationModifier using Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.parseList(): List<CreationModifier> {
    val token = object : TypeToken<List<CreationModifier>>() {}
    return Gson().fromJson(this, token.type)
}
