package unnamed

import com.daltarel.freepik.framework.remote.config.schemes.AppConfigScheme
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Implementation of [AppConfigProvider] that provides AppConfig based on the stored "app_config"
 * value.
 * If there is no valid config [AppConfigScheme.empty] will be used instead.
 */
internal class AppConfigStore(
    private val preferences: RemoteConfigHolder
) : AppConfigProvider {

    /**
     * Any failure, including reading the remote value, yields the empty scheme instead of
     * throwing.
     */
    override fun load(): AppConfigResult {
        return try {
            val schemeString: String = preferences.remoteConfig.getString("app_config")
            var scheme: AppConfigScheme?
            try {
                // Gson returns null for empty input, which also falls back to the empty scheme.
                scheme = Gson().fromJson(schemeString, AppConfigScheme::class.java)
            } catch (exception: JsonSyntaxException) {
                scheme = null
                exception.printStackTrace()
            }
            scheme?.toResult() ?: AppConfigScheme.empty().toResult()
        } catch (exception: Exception) {
            AppConfigScheme.empty().toResult()
        }
    }

    override fun clear() {
        preferences.remoteConfig.reset()
    }
}
