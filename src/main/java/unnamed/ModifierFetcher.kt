package unnamed

/**
 * Turns creation modifiers into preview image links by matching their ids against four catalogues
 * fetched from the repository.
 */
class ModifierFetcher(val repository: Brush) {

    suspend fun getModifierLinks(list: List<CreationModifier>): List<ImageLink> {
        if (list.isEmpty()) {
            return emptyList()
        } else {
            // Null and 0 ids are dropped first, so a list holding only those returns empty without
            // any repository call.
            val night = list.filter { it.modifierId != null && it.modifierId != 0 }

            if (night.isEmpty()) {
                return emptyList()
            } else {
                val info = mutableListOf<ModifierInfo>()

                // A catalogue whose fetch is not Success is skipped, not thrown, and the others
                // still fill info.
                val page1 = repository.getStyles()
                if (page1 is Result2.Success) {
                    page1.value?.forEach {
                        info.add(
                            ModifierInfo(
                                id = it.id,
                                name = it.name,
                                preview = it.preview
                            )
                        )
                    }
                }

                val page2 = repository.getColors(null)
                if (page2 is Result2.Success) {
                    page2.value.forEach {
                        info.add(
                            ModifierInfo(
                                id = it.id,
                                name = it.name,
                                preview = it.preview
                            )
                        )
                    }
                }

                val promises = repository.getLightings()
                if (promises is Result2.Success) {
                    promises.value.forEach {
                        info.add(
                            ModifierInfo(
                                id = it.id,
                                name = it.name,
                                preview = it.preview
                            )
                        )
                    }
                }

                val flavors = repository.getFramings()
                if (flavors is Result2.Success) {
                    flavors.value.forEach {
                        info.add(
                            ModifierInfo(
                                id = it.id,
                                name = it.name,
                                preview = it.preview
                            )
                        )
                    }
                }

                val result = mutableListOf<ImageLink>()

                for (i in night) {
                    // If an id appears in several catalogues, the first one added wins, in the
                    // order styles, colors, lightings, framings.
                    val match = info.firstOrNull { it.id == i.modifierId }

                    // Modifiers with no match or an empty preview are left out. The result can be
                    // shorter than the input but keeps the input order.
                    val preview = match?.preview?.takeIf { it.isNotEmpty() }
                        ?.let {
                            ImageLink.create(
                                value = i.modifierId.toString(),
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
