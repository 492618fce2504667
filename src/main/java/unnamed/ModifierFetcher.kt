package unnamed

/**
 * Turns creation modifiers into preview image links by matching their ids against four catalogues
 * fetched from the repository (the custom-model styles and the color, lighting and framing effects).
 */
class ModifierFetcher(val repository: TextToImageRepositoryImpl) {

    suspend fun getModifierLinks(list: List<CreationModifier>): List<ImageLink> {
        if (list.isEmpty()) {
            return emptyList()
        } else {
            // 0 ids are dropped first, so a list holding only those returns empty without
            // any repository call.
            val night = list.filter { it.id != 0 }

            if (night.isEmpty()) {
                return emptyList()
            } else {
                val info = mutableListOf<ModifierInfo>()

                // A catalogue whose fetch is not Success is skipped, not thrown, and the others
                // still fill info. The catalogues are the custom models: the styles, then the
                // effects of type color, lighting and framing.
                val page1 = repository.fetchCameras()
                if (page1 is Result2.Success) {
                    page1.value.forEach {
                        info.add(ModifierInfo(id = it.id, name = it.name, preview = it.previewUrl))
                    }
                }

                val effects = repository.fetchSession()
                if (effects is Result2.Success) {
                    for (type in listOf("color", "lighting", "framing")) {
                        effects.value.filter { it.type == type }.forEach {
                            info.add(ModifierInfo(id = it.id, name = it.name, preview = it.previewUrl))
                        }
                    }
                }

                val result = mutableListOf<ImageLink>()

                for (i in night) {
                    // If an id appears in several catalogues, the first one added wins, in the
                    // order styles, colors, lightings, framings.
                    val match = info.firstOrNull { it.id == i.id }

                    // Modifiers with no match or an empty preview are left out. The result can be
                    // shorter than the input but keeps the input order.
                    val preview = match?.preview?.takeIf { it.isNotEmpty() }
                        ?.let {
                            ImageLink.create(
                                value = i.id.toString(),
                                smallThumbnailUrl = it,
                                type = ImageLink.Type.MODIFIER,
                                name = match.name
                            )
                        }

                    if (preview != null) {
                        result.add(preview)
                    }
                }

                return result
            }
        }
    }

    data class ModifierInfo(
        val id: Int,
        val name: String,
        val preview: String
    )
}
