/*
 * Reads the bundled ai_tools_config.json asset, parses it with Gson and keeps only tools not
 * marked disabled. A parse error or any other failure returns an empty wrapper instead of
 * throwing.
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.data.remote.ai.schemes.AiToolsWrapperScheme
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

class AssetAiToolsSource(val context: Context) : ApiService {

    override fun loadTools(): AiToolsWrapperScheme {
        return try {
            val json = context.assets.open("ai_tools_config.json").bufferedReader().use {
                it.readText()
            }
            val wrapper = try {
                Gson().fromJson(json, TypeToken(AiToolsWrapperScheme::class.java))
            } catch (exception: JsonSyntaxException) {
                exception.printStackTrace()
                null
            } ?: AiToolsWrapperScheme.empty()
            // The check enabled != false keeps tools whose enabled flag is null.
            wrapper.copy(wrapper.tools.filter { it.enabled != false })
        } catch (exception: Exception) {
            AiToolsWrapperScheme.empty()
        }
    }
}
