/*
 * Reads remote feature flags and payloads from PostHog to build the paywall campaign config and
 * answer paywall switches, and sends Bundle contents to PostHog as events. The instance methods
 * delegate to companion functions, and only getPaywallCampaignConfig uses the reader, for its
 * Gson. Every flag read is wrapped in try/catch, so a failure falls back to a fixed default
 * instead of propagating to the caller.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.daltarel.freepik.features.checkout.presentation.model.PaywallCampaignConfig
import com.google.gson.Gson
import com.posthog.PostHog
import com.google.gson.JsonSyntaxException
import timber.log.Timber

class PaywallConfigReader(
    val gson: Gson
) {

    fun getPaywallCampaignConfig(): PaywallCampaignConfig = getPaywallCampaignConfig(this)

    fun isChangePlanEnabled(): Boolean = IsChangePlanEnabled(this)

    fun trackBundleEvent(bundle: Bundle, eventName: String) = logBundleEvent(bundle, eventName)

    companion object {
        private const val KEY_CHANGE_PLAN = "change_plan"
        private const val KEY_CAMPAIGNS = "paywall_campaigns"
        private const val KEY_NATIVE_PAYWALL = "native_paywall"
        private const val KEY_POST_LOGIN_EXPERIMENT = "paywall_post_login_experiment"

        @JvmStatic
        fun getPaywallCampaignConfig(reader: PaywallConfigReader): PaywallCampaignConfig {
            // Shared fallback, returned for a disabled flag, a missing payload, an unparsable or
            // unexpected payload, or any exception.
            val emptyConfig = PaywallCampaignConfig()
            val gson = reader.gson

            return try {
                // 1. Check if the feature flag is enabled
                if (!PostHog.isFeatureEnabled(KEY_CAMPAIGNS, false)) {
                    return emptyConfig
                }

                // 2. Get the raw payload, which may be a String or a Map
                val rawPayload = PostHog.getFeatureFlagPayload(KEY_CAMPAIGNS)

                // 3. Handle null case
                if (rawPayload == null) return emptyConfig

                // 4. Parse safely based on type
                when (rawPayload) {
                    is String -> {
                        // Gson returns null for an empty or whitespace-only string, which is why
                        // the elvis falls back to the empty config.
                        try {
                            // Case A: JSON string
                            gson.fromJson(rawPayload, PaywallCampaignConfig::class.java) ?: emptyConfig
                        } catch (e: JsonSyntaxException) {
                            // It is a String but not valid JSON
                            Timber.e("Error parsing paywall campaign config JSON: ${e.message}")
                            emptyConfig
                        }
                    }

                    is Map<*, *> -> {
                        // Converting through JSON text lets Gson map the Map's keys onto the
                        // config fields. Any exception here, not only a syntax error, yields the
                        // empty config.
                        try {
                            // Case B: Map, re-serialized and then parsed into the config
                            gson.fromJson(gson.toJson(rawPayload), PaywallCampaignConfig::class.java) ?: emptyConfig
                        } catch (e: Exception) {
                            Timber.e("Error converting paywall campaign config from Map: ${e.message}")
                            emptyConfig
                        }
                    }

                    else -> {
                        // Case C: any other payload type
                        Timber.e("Unexpected payload type for paywall campaign config: ${rawPayload.javaClass.simpleName}")
                        emptyConfig
                    }
                }

            } catch (e: Exception) {
                // The outer catch covers the PostHog calls themselves throwing, such as
                // isFeatureEnabled or getFeatureFlagPayload.
                Timber.e("Error getting paywall campaign config: " + e.message)
                emptyConfig
            }
        }

        @JvmStatic
        fun IsChangePlanEnabled(reader: PaywallConfigReader): Boolean {
            return try {
                // With the flag on, only a payload of Boolean false or the string "false" disables
                // the change-plan feature. Payloads such as "true", null or a map all give true,
                // and so does any exception.
                if (PostHog.isFeatureEnabled(KEY_CHANGE_PLAN, false)) {
                    val value = PostHog.getFeatureFlagPayload(KEY_CHANGE_PLAN)
                    value != false && value != "false"
                } else {
                    // Default a true si no hay configuración remota
                    true
                }
            } catch (_: Exception) {
                true
            }
        }

        @JvmStatic
        fun logBundleEvent(bundle: Bundle, eventName: String) {
            // Every key in the bundle becomes an event property holding its value, with null
            // values sent as empty strings.
            val keys = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.keySet() else bundle.keySet()
            PostHog.capture(
                event = eventName,
                properties = keys.associateWith { key ->
                    bundle.get(key) ?: ""
                },
            )
        }

        @JvmStatic
        fun isNativePaywallEnabled(reader: PaywallConfigReader): Boolean {
            return try {
                // Only the flag's enabled state counts here; any payload is ignored.
                PostHog.isFeatureEnabled(KEY_NATIVE_PAYWALL, false)
            } catch (_: Exception) {
                // Defaults to false when the flag cannot be read
                false
            }
        }

        @JvmStatic
        fun isPostLoginExperimentActive(): Boolean {
            return try {
                if (PostHog.isFeatureEnabled(KEY_POST_LOGIN_EXPERIMENT, false)) {
                    // Any other payload, such as "control", leaves the experiment inactive. The
                    // comparison goes through toString, so a non-String payload counts only if its
                    // text equals one of those two words.
                    val value = PostHog.getFeatureFlagPayload(KEY_POST_LOGIN_EXPERIMENT)
                    // Active without a value, or for "test" or "treatment"
                    value == null || value.toString() == "test" || value.toString() == "treatment"
                } else {
                    // Inactive when the flag is disabled
                    false
                }
            } catch (e: Exception) {
                Timber.e(e, "[PaywallPostLoginAB] Error checking experiment")
                // Inactive on error
                false
            }
        }
    }
}
