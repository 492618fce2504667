package unnamed

import android.content.SharedPreferences

/** The model the user picked last in each generator tool, kept across launches. */
class UserPreferredModelStore(private val prefs: SharedPreferences) {

    /** The id of the model last picked in [tool], or null when none was. */
    fun getUserPreferredModel(tool: ToolTypes): String? = prefs.getString(key(tool), null)

    /** Remembers [modelId] as the model picked in [tool]. */
    fun addModel(tool: ToolTypes, modelId: String) {
        prefs.edit().putString(key(tool), modelId).apply()
    }

    private fun key(tool: ToolTypes) = "preferred_model_${tool.name.lowercase()}"
}
