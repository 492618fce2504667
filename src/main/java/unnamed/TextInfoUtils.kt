/*
 * Merges an optional style with optional character, product and effect lists into one list of
 * CreationModifier, in that order. A null input adds nothing. The style gets styleType 1 when
 * isLora and 0 otherwise. Characters and products always get styleType 1 with fixed model types.
 * Effects take their modelType from type and pass no styleType.
 */
package unnamed

object TextInfoUtils {
    fun buildInfoList(
        style: StyleInfo?,
        characters: List<CharacterInfo>?,
        products: List<ProductInfo>?,
        effects: List<EffectInfo>?,
    ): List<CreationModifier> {
        return buildList {
            style?.let { info ->
                add(
                    CreationModifier(
                        id = info.id,
                        name = info.name,
                        modelType = "style",
                        styleType = if (info.isLora) {
                            1
                        } else {
                            0
                        },
                    ),
                )
            }
            // Each character becomes its own entry, so two characters give two entries after the
            // style.
            characters?.forEach { info ->
                add(CreationModifier(id = info.id, name = info.name, modelType = "character", styleType = 1))
            }
            products?.forEach { info ->
                add(CreationModifier(id = info.id, name = info.name, modelType = "product", styleType = 1))
            }
            effects?.forEach { info ->
                add(
                    CreationModifier(
                        id = info.id,
                        name = info.name,
                        modelType = info.type,
                    ),
                )
            }
        }
    }

    data class StyleInfo(
        val id: Int,
        val name: String,
        val isLora: Boolean,
    )

    data class CharacterInfo(
        val id: Int,
        val name: String,
    )

    data class ProductInfo(
        val id: Int,
        val name: String,
    )

    data class EffectInfo(
        val id: Int,
        val name: String,
        val type: String,
    )
}
