package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One model family offered by a generator tool (for example all variants of one image model): its
 * id and display name, its [logo], whether it is featured, its [text] (description and info) and the [models] (one per mode)
 * that belong to it. Built from the ai-features list by FeatureListMapper.
 */
@Parcelize
data class AiModelItem(
    val id: String,
    val name: String,
    val logo: String = "",
    val featured: Boolean = false,
    val text: TextLocalization = TextLocalization("", ""),
    val models: List<ModelFeature> = emptyList(),
) : Parcelable
