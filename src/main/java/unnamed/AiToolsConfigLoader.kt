/*
 * Reads the ai_tools_config.json asset as text, parses it into an AiToolsWrapperScheme and keeps
 * only tools whose enabled flag is not false. A missing asset, a JsonSyntaxException, a null parse
 * result or any other Exception yields AiToolsWrapperScheme.empty(), so callers get a scheme
 * rather than an exception.
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.data.remote.ai.schemes.AiToolsWrapperScheme
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Implementation of AiToolsLoader that reads config from assets/ai_tools_config.json
 * and drops tools that are disabled.
 */
class AiToolsConfigLoader(
    val context: Context
) : AiToolsLoader {

    override fun loadConfig(): AiToolsWrapperScheme {
        val json = try {
            context.assets.open("ai_tools_config.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (_: Exception) {
            // This return exits loadConfig directly, so an unreadable asset never reaches parsing.
            return AiToolsWrapperScheme.empty()
        }

        return try {
            val gson = Gson()
            val scheme = try {
                gson.d(json, ClassTypeToken(AiToolsWrapperScheme::class.java))
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                // Syntax errors are printed and turned into null, which the elvis below maps to
                // the empty scheme.
                null
            } ?: AiToolsWrapperScheme.empty()
            // Only tools whose enabled is exactly false are dropped; true keeps a tool.
            scheme.copy(tools = scheme.tools.filter { it.enabled != false })
        } catch (_: Exception) {
            AiToolsWrapperScheme.empty()
        }
    }
}
