/*
 * Holds a named string asset property's current and default value; module-only constructor.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetStringProperty internal constructor(
    override val property: String,
    val value: String,
    val defaultValue: String
) : AssetProperty
