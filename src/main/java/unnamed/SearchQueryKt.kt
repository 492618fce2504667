/*
 * Builds the query parameters for a search. Each filter that is set adds one key, lists are joined
 * with commas, and unset filters add nothing.
 */
package unnamed

/**
 * Resources, Icon and ByImage give null. Psd and Template both give psd, and Mockups joins two
 * types with a comma.
 */
fun IconType.toQueryType() = when (this) {
    IconType.Resources -> null
    IconType.Icon -> null
    IconType.ByImage -> null
    IconType.Photo -> "photo"
    IconType.Video -> "video"
    IconType.Vector -> "vector"
    IconType.Psd -> "psd"
    IconType.Mockups -> "psd,vector"
    IconType.Template -> "psd"
}

/**
 * Only order is always present. For example, orientations with values x and y give
 * filters[orientation]=x,y, while an empty list adds no key.
 */
fun buildQueryParams(filters: SearchFilters, iconType: IconType?): Map<String, String> {
    val params = mutableMapOf<String, String>()

    // Sorting
    params["order"] = when (filters.sortsBy) {
        SortOrder.Relevant -> "relevance"
        SortOrder.Recent -> "recent"
    }

    // License
    filters.license?.let { license ->
        params["filters[license]"] = when (license) {
            // Every license other than PREMIUM is sent as free.
            LicenseFilter.PREMIUM -> "premium"
            else -> "free"
        }
    }

    // Choice
    filters.fpChoice.enable.takeIf { it }?.let {
        // Added only when the choice toggle is on; when it is off, no key is added.
        params["filters[choice]"] = "1"
    }

    // Orientation - grouped as single param
    filters.orientation.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { it.value }
        ?.let { params["filters[orientation]"] = it }

    // Color - single value
    filters.color?.let { color ->
        params["filters[color]"] = color.value
    }

    // AI params - single values
    filters.aiTool?.let { tool ->
        params["filters[ai-generated][tool]"] = tool.value
    }

    // Only aiPrompt.enabled is read here.
    filters.aiPrompt.takeIf { it.enabled }?.let {
        params["filters[ai-generated][has_prompt]"] = "1"
    }

    // People filters - grouped as single param
    filters.age.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { it.value }
        ?.let { params["filters[people][age]"] = it }

    filters.gender.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { it.value }
        ?.let { params["filters[people][gender]"] = it }

    filters.numberPeople?.let { number ->
        params["filters[people][number]"] = number.value
    }

    filters.ethnicity.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { it.value }
        ?.let { params["filters[people][ethnicity]"] = it }

    // File type - grouped as single param
    filters.fileType.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { it.value }
        ?.let { params["filters[vector][type]"] = it }

    // Style - single value
    filters.style?.let { style ->
        params["filters[vector][style]"] = style.value
    }

    // People - toggle
    filters.people?.let { people ->
        when (people) {
            // Excluded and included use different keys, so at most one of them is set.
            PeopleFilter.EXCLUDED -> params["filters[people][exclude]"] = "1"
            PeopleFilter.INCLUDED -> params["filters[people][include]"] = "1"
        }
    }

    // AI-generated - toggle
    filters.ai?.let { ai ->
        when (ai) {
            AiGeneratedFilter.EXCLUDED -> params["filters[ai-generated][excluded]"] = "1"
            AiGeneratedFilter.INCLUDED -> params["filters[ai-generated][only]"] = "1"
        }
    }

    // Template and Mockups always turn quick-edit on and add production lines, whatever
    // filters.quickEdit says. Any other type, or null, follows that filter.
    when (iconType) {
        IconType.Template, IconType.Mockups -> {
            params["filters[quick-edit]"] = "1"

            // Only Mockups or Template reach here, so the empty-string branch just completes the
            // when.
            val productionLines = when (iconType) {
                IconType.Mockups -> Measurement.productionLines
                    .joinToString(",") { it.value }

                IconType.Template -> LineSets.lines
                    .joinToString(",") { it.value }

                else -> ""
            }
            params["filters[production-lines]"] = productionLines

            if (iconType == IconType.Template) {
                // Templates always exclude this author
                params["filters[exclude-author]"] = "114360"
            }
        }

        else -> {
            // Here quick-edit is sent only when the filter enables it.
            filters.quickEdit.enabled.takeIf { it }?.let {
                params["filters[quick-edit]"] = "1"
            }
        }
    }

    // Author - single value
    filters.authorId?.let { authorId ->
        params["filters[author]"] = authorId.toString()
    }

    // Exclude author - single param (comma-separated list)
    filters.excludeAuthor?.let {
        // This runs after the template branch, so a non-null excludeAuthor replaces the fixed
        // exclusion set for templates.
        params["filters[exclude-author]"] = it.joinToString(",")
    }

    return params
}
