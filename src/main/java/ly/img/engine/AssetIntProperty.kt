/*
 * Holds a named int asset property's value, default, min, max and step.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetIntProperty internal constructor(
    override val property: String,
    val value: Int,
    val defaultValue: Int,
    val min: Int,
    val max: Int,
    val step: Int
) : AssetProperty
