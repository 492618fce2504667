package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter for the modifiers column of the creations and image metadata tables: the
 * list is stored as JSON text.
 */
object ModifierListTypeConverter {
    private val gson = Gson()
    private val listType = object : TypeToken<List<CreationModifier>>() {}.type

    @JvmStatic
    fun fromModifierList(modifiers: List<CreationModifier>): String = gson.toJson(modifiers, listType)

    /** A blank column reads as an empty list. */
    @JvmStatic
    fun toModifierList(json: String): List<CreationModifier> =
        if (json.isBlank()) emptyList() else gson.fromJson<List<CreationModifier>>(json, listType)
}
