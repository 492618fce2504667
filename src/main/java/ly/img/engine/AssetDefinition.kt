/*
 * Describes one asset: only id is required; every other field defaults to null, except payload,
 * which defaults to an AssetPayload with all fields null.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetDefinition(
    val id: String,
    val label: Map<String, String>? = null,
    val tags: Map<String, List<String>>? = null,
    val groups: List<String>? = null,
    val meta: Map<String, String>? = null,
    val payload: AssetPayload = AssetPayload(),
    val credits: AssetCredits? = null,
    val license: AssetLicense? = null,
    val utm: AssetUTM? = null,
)
