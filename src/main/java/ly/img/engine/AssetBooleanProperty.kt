/*
 * Holds a named boolean asset property's current and default value.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetBooleanProperty internal constructor(
    override val property: String,
    val value: Boolean,
    val defaultValue: Boolean
) : AssetProperty
