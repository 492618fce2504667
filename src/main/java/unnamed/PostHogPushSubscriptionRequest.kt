/*
 * Gson request body for registering a device push token. SerializedName maps the properties to
 * snake_case JSON keys, and platform keeps its own name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class PostHogPushSubscriptionRequest(
    @SerializedName("api_key") private val projectToken: String,
    @SerializedName("distinct_id") private val distinctId: String,
    @SerializedName("device_token") private val deviceToken: String,
    val platform: String,
    @SerializedName("app_id") private val appId: String,
    @SerializedName("identity_token") private val identityToken: String?
)
