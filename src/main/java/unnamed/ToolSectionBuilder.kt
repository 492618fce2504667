/*
 * Builds the ordered list of sections for a tools screen from tool configs and an optional
 * ToolSection2. buildSections always puts the ToolListResult from mapToolTitles first. When a
 * section is given, it then adds a creations carousel and one row per category. Tool titles come
 * from string resources keyed by tool id. Configs become UseCaseView items whose access is
 * resolved through contentAccessSource.
 */
package unnamed

import com.daltarel.freepik.R

class ToolSectionBuilder(
    val resources: ResourceProvider,
    val contentAccessSource: ContentAccessRepository,
    val toolSource: ToolRepository,
    val sectionSource: SectionRepository,
) {
    companion object {
        /**
         * Tool ids requested from toolSource in mapToolTitles; an entry is kept there only if its
         * id has a title mapping.
         */
        val toolIds = listOf(2, 11, 19, 16, 8, 5, 26, 21, 25, 22, 24)
    }

    suspend fun buildSections(
        toolSection: ToolSection2?,
        list: List<ToolConfig>,
    ): List<Any> {
        return buildList {
            add(mapToolTitles(list))

            // With no section, the result holds only the tool titles entry.
            if (toolSection == null) return@buildList

            // Creations whose content type code is 14 are left out of the carousel
            val creations = toolSection.creations
                ?.filterNot { it.contentType?.typeCode() == 14 }
                ?.take(15)

            // Example: 20 creations with 3 of type code 14 leave 17, and take(15) passes 15.
            // limitWithSeeMore filters them again, so the carousel can hold fewer than 15. If the
            // filter leaves nothing, no carousel is added.
            if (!creations.isNullOrEmpty()) {
                add(CreationsWrapper(items = creations.limitWithSeeMore()))
            }

            // Null categories end the list after the titles and any carousel; an empty list adds
            // nothing more.
            val categories = toolSection.categories ?: return@buildList

            for (category in categories) {
                // A null title becomes an empty string, so both row types always get a non-null
                // title.
                val categoryTitle = category.title.orEmpty()
                val tools = category.useCases

                // The "highlighted" category is shown as a header section, the rest as use case rows
                if (category.id == "highlighted") {
                    add(
                        SectionHeader(
                            title = categoryTitle,
                            tools = tools?.map { it.toToolItemWithEntry(category) },
                        )
                    )
                } else {
                    add(
                        UseCasesByCategoryItem(
                            categoryId = category.id.orEmpty(),
                            categoryTitle = categoryTitle,
                            heightScale = category.heightScale,
                            buttonAspectRatio = category.buttonAspectRatio,
                            tools = tools?.map { it.toToolItemWithEntry(category) },
                        )
                    )
                }
            }
        }
    }

    suspend fun mapToolTitles(list: List<ToolConfig>): ToolListResult {
        val entries = toolSource.getTools(list, toolIds)

        // A title that resolves to null makes mapNotNull drop the entry, so ids without a branch
        // here never reach the result.
        val models = entries.mapNotNull { entry ->
            val title = when (entry.id) {
                11 -> resources.getString(R.string.video_generator_action)
                25 -> resources.getString(R.string.music_generator_title)
                22 -> resources.getString(R.string.sfx_generator_title)
                21 -> resources.getString(R.string.voice_generator_title)
                24 -> resources.getString(R.string.voice_changer_title)
                19 -> resources.getString(R.string.video_modify_action)
                2 -> resources.getString(R.string.text_to_image_action)
                16 -> resources.getString(R.string.edit_with_ai_title)
                17 -> resources.getString(R.string.clip_editor_title)
                5 -> resources.getString(R.string.title_bg_remover)
                8 -> resources.getString(R.string.upscaler_title)
                26 -> resources.getString(R.string.image_editor_tool_skin_enhancer)
                else -> null
            } ?: return@mapNotNull null

            // Example: entry id 11 gives the id "tool_11".
            val termId = "tool_${entry.id}"
            val metadata = ToolMetadataFactory.fromId(entry.id)

            ToolModel(
                id = termId,
                title = title,
                metadata = metadata,
                source = entry,
            )
        }

        return ToolListResult(models)
    }

    /**
     * Takes at most the first 10 tools. A null section or null tools list gives an empty list.
     */
    suspend fun mapToolItems(toolSection: ToolSection2?): List<UseCaseView> {
        return toolSection?.tools
            .orEmpty()
            .take(10)
            .map { it.toToolItem() }
    }

    /**
     * Filters through sectionSource with premium content kept. A see-more item is appended only
     * when at least 15 items survive. Since buildSections passes at most 15, this happens only
     * when the filter keeps that many.
     */
    suspend fun List<Any?>.limitWithSeeMore(): List<Any?> {
        val contentFilter = sectionSource.filterItems(
            items = this,
            shouldHidePremiumContent = false,
        )

        return if (contentFilter.size >= 15) {
            contentFilter.plus(
                SeeMoreTruncator(
                    resources.getString(R.string.see_more),
                    false,
                )
            )
        } else {
            contentFilter
        }
    }

    /**
     * Always shows the title and hides the dimension, and uses the config's own button ratio,
     * unlike toToolItemWithEntry.
     */
    suspend fun ToolConfig.toToolItem(): UseCaseView {
        return UseCaseView(
            id = id,
            title = title,
            subtitle = subtitle,
            description = description,
            headerInfo = headerInfo,
            background = background?.let { ImageSource(it.type, it.url, it.preview) },
            iconUrl = iconUrl,
            configParams = configParams,
            access = contentAccessSource.resolveAccess(isPremium),
            deepLink = deepLink,
            inputType = inputType,
            fromVersion = fromVersion,
            toVersion = toVersion,
            buttonAspectRatio = buttonAspectRatio,
            showTitle = true,
            showDimension = false,
        )
    }

    /**
     * The category's button ratio wins when set. The "social_media_contents" category swaps title
     * display for dimension display.
     */
    suspend fun ToolConfig.toToolItemWithEntry(entry: SectionConfig): UseCaseView {
        return UseCaseView(
            id = id,
            title = title,
            subtitle = subtitle,
            description = description,
            background = background?.let { ImageSource(it.type, it.url, it.preview) },
            iconUrl = iconUrl,
            heightScale = entry.heightScale,
            configParams = configParams,
            access = contentAccessSource.resolveAccess(isPremium),
            deepLink = deepLink,
            inputType = inputType,
            fromVersion = fromVersion,
            toVersion = toVersion,
            buttonAspectRatio = entry.buttonAspectRatio ?: buttonAspectRatio,
            showTitle = entry.id != "social_media_contents",
            showDimension = entry.id == "social_media_contents",
        )
    }
}
