/*
 * Immutable form state whose defaults are empty strings, HIGH quality, NEUTRAL gender and an empty
 * list of reference images.
 */
package unnamed

import android.net.Uri

data class CreateLoraView(
    val name: String = "",
    val type: String = "",
    val productType: String = "",
    val quality: QualityItem.QualityLevel = QualityItem.QualityLevel.HIGH,
    val gender: Gender = Gender.NEUTRAL,
    val imagesReference: List<Uri> = arrayListOf()
)
