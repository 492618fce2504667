/*
 * Turns one clicked filter button id into a new filter state: the id is looked up in every filter
 * enum, each field of `filters` gets a new value, and the copy replaces `filters` before
 * `updateFiltersList` runs. Single-choice fields toggle, so clicking the active value clears it
 * and clicking another value replaces it, while list fields add or remove the clicked value.
 * Switch-like fields are matched by the hash code of their class's simple name instead of an enum
 * id. Icon license, color mode and fill style clear each other when they conflict, and the AI and
 * people groups do the same with their sub-filters. If two enums share an id, one click changes
 * every matching field.
 */
package unnamed

internal fun FiltersViewModel.applyFilterButtonClick(id: Int) {
    val state = this.filters

    // Each lookup is null unless that enum has an entry with this id, and a null lookup leaves its
    // field as it was.
    val sortFound = FilterRelevance.entries.find { it.id == id }
    val licenseFound = FilterGroupBackground.entries.find { it.id == id }
    val colorFound = FilterColor.entries.find { it.id == id }
    val orientationFound = FilterOption.entries.find { it.id == id }
    val resolutionFound = FilterOptionStyle.entries.find { it.id == id }
    val fpsFound = FilterLayout.entries.find { it.id == id }
    val videoTypeFound = FilterShape.entries.find { it.id == id }
    val aspectRatioFound = FilterColorTheme.entries.find { it.id == id }
    val fileTypeFound = FileType.entries.find { it.id == id }
    val styleFound = FilterSize.entries.find { it.id == id }
    val categoryFound = FilterCategory.entries.find { it.id == id }
    val colorModeFound = ColorMode.entries.find { it.id == id }
    val fillStyleFound = FillStyle.entries.find { it.id == id }
    val aiAssetFound = AiAssetType.entries.find { it.id == id }
    val aiToolFound = AiTool.entries.find { it.id == id }
    val filterStateFound = FilterState.entries.find { it.id == id }
    val groupSelectionFound = FilterGroupSelection.entries.find { it.id == id }
    val ageFound = AgeGroup.entries.find { it.id == id }
    val excludedGroupFound = FilterGroupExcluded.entries.find { it.id == id }
    val ethnicityFound = Ethnicity.entries.find { it.id == id }

    val people = state.people
    val iconLicense = state.iconLicense
    val colorTypes = state.colorTypes
    val ai = state.ai
    val ai1 = AiAssetType.Only
    val handDrawn = FillStyle.HandDrawn
    val linealColor = FillStyle.LinealColor
    val gradient = ColorMode.Gradient
    val freeSvg = FilterCategory.FreeSvg
    val solidBlack = ColorMode.SolidBlack

    // Clicking the current sort does not clear it but falls back to `Relevant`: with `Popular`
    // active, clicking `Popular` makes the second `takeIf` null, so the `?:` yields `Relevant`.
    val sortOrder = state.sortsBy
        .takeIf { sortFound == null } ?: sortFound.takeIf { state.sortsBy != it }
        ?: FilterRelevance.Relevant

    // Toggle pattern: no match keeps the old value, a new value replaces it, and the active value
    // becomes null.
    val license = state.license
        .takeIf { licenseFound == null }
        ?: licenseFound.takeIf { state.license != it }
    val color = state.color
        .takeIf { colorFound == null } ?: colorFound.takeIf { state.color != it }
    // Removing from a mutable copy leaves the old state list untouched and drops only the first
    // equal entry.
    val orientation = if (orientationFound == null) {
        state.orientation
    } else if (orientationFound in state.orientation) {
        state.orientation.toMutableList().also {
            it.remove(orientationFound)
        }
    } else state.orientation + orientationFound
    val resolution = if (resolutionFound == null) {
        state.resolution
    } else if (resolutionFound in state.resolution) {
        state.resolution.toMutableList().also {
            it.remove(resolutionFound)
        }
    } else state.resolution + resolutionFound
    val fps = if (fpsFound == null) {
        state.fps
    } else if (fpsFound in state.fps) state.fps.toMutableList().also {
        it.remove(fpsFound)
    } else state.fps + fpsFound
    val videoType = state.videoType
        .takeIf { videoTypeFound == null } ?: videoTypeFound.takeIf { state.videoType != it }
    val aspectRatio = state.aspectRatio
        .takeIf { aspectRatioFound == null }
        ?: aspectRatioFound.takeIf { state.aspectRatio != it }
    // Matched when the id equals the hash of the class's simple name, and then only the `enabled`
    // flag is flipped.
    val quickEdit = state.quickEdit
        .takeIf { FilterSwitchValue::class.java.simpleName.hashCode() != id }
        ?: FilterSwitchValue(!state.quickEdit.enabled)
    val fpChoice = state.fpChoice
        .takeIf { FilterToggleValue::class.java.simpleName.hashCode() != id }
        ?: FilterToggleValue(!state.fpChoice.enabled)
    val fileType = if (fileTypeFound == null) {
        state.fileType
    } else if (fileTypeFound in state.fileType) {
        state.fileType.toMutableList().also {
            it.remove(fileTypeFound)
        }
    } else state.fileType + fileTypeFound
    val style = state.style
        .takeIf { styleFound == null }
        ?: styleFound.takeIf { state.style != it }
    // Choosing a color mode or fill style not yet active clears the icon license
    val iconLicense1 = if (categoryFound != null) {
        categoryFound.takeIf { iconLicense != it }
    } else if ((id != gradient.id || colorTypes == gradient)
        && (id != ColorMode.Multicolor.id || colorTypes == ColorMode.Multicolor)
        && (id != linealColor.id || state.shape == linealColor)
        && (id != handDrawn.id || state.shape == handDrawn)
    ) {
        iconLicense
    } else null
    // Outside a direct color mode click, the mode is cleared when `FreeSvg` is picked and the mode
    // is not `SolidBlack`, when `LinealColor` is picked while `SolidBlack` is active, or when
    // `HandDrawn` is picked while `Gradient` is active.
    val colorTypes1 = if (colorModeFound != null) {
        colorModeFound.takeIf { colorTypes != it }
    } else if ((id != freeSvg.id
            || iconLicense == freeSvg || colorTypes == solidBlack)
        && (id != linealColor.id
            || state.shape == linealColor || colorTypes != solidBlack)
        && (id != handDrawn.id
            || state.shape == handDrawn || colorTypes != gradient)
    ) {
        colorTypes
    } else null
    // This mirrors `colorTypes1`: picking `FreeSvg` clears any fill style except `Outline` and
    // `Fill`, `SolidBlack` clears `LinealColor`, and `Gradient` clears `HandDrawn`, unless that
    // license or mode was already active.
    val shape = if (fillStyleFound == null) {
        if (id != freeSvg.id
            || iconLicense == freeSvg || state.shape == FillStyle.Outline || state.shape == FillStyle.Fill
        ) {
            if (id != solidBlack.id
                || colorTypes == solidBlack || state.shape != linealColor
            ) {
                if (id != gradient.id || colorTypes == gradient || state.shape != handDrawn) {
                    state.shape
                } else null
            } else null
        } else null
    } else fillStyleFound.takeIf { state.shape != it }
    // Any AI tool or prompt selection switches the AI asset filter to "only"
    val aiNew = if (aiAssetFound == null) {
        if (aiToolFound != null || id == FilterFlag::class.java.simpleName.hashCode()
            || state.aiTool != null || state.aiPrompt.enabled
        ) {
            ai1
        } else ai
    } else aiAssetFound.takeIf { ai != it }
    // Picking an AI asset type drops the selected tool unless the previous asset type was
    // `Excluded`.
    val aiTool = if (aiToolFound != null) {
        aiToolFound.takeIf { state.aiTool != it }
    } else {
        state.aiTool.takeIf { aiAssetFound == null || ai == AiAssetType.Excluded }
    }
    // A click on an asset type keeps the prompt on only if it was on and the previous asset type
    // was not `Only`.
    val aiPrompt = if (FilterFlag::class.java.simpleName.hashCode() != id) {
        state.aiPrompt.takeIf { aiAssetFound == null }
        ?: FilterFlag(state.aiPrompt.enabled && ai != ai1)
    } else {
        FilterFlag(!state.aiPrompt.enabled)
    }

    // Any people sub-filter, picked now or already set, turns the people filter on
    val peopleNew = if (filterStateFound != null) {
        filterStateFound.takeIf { people != it }
    } else if (groupSelectionFound != null || ageFound != null
        || excludedGroupFound != null || ethnicityFound != null
        || state.numberPeople != null || state.age.isNotEmpty()
        || state.gender.isNotEmpty() || state.ethnicity.isNotEmpty()
    ) {
        FilterState.Included
    } else people
    // A click on a people state empties each sub-filter list unless people was `Excluded` before
    // the click, and a click on a sub-value toggles its membership.
    val age = when {
        ageFound == null -> state.age.takeIf {
            filterStateFound == null || people == FilterState.Excluded
        } ?: emptyList()
        ageFound in state.age -> state.age.toMutableList().also {
            it.remove(ageFound)
        }
        else -> state.age + ageFound
    }
    val gender = when {
        excludedGroupFound == null -> state.gender.takeIf {
            filterStateFound == null || people == FilterState.Excluded
        } ?: emptyList()
        excludedGroupFound in state.gender -> state.gender.toMutableList().also {
            it.remove(excludedGroupFound)
        }
        else -> state.gender + excludedGroupFound
    }
    val ethnicity = when {
        ethnicityFound == null -> state.ethnicity.takeIf {
            filterStateFound == null || people == FilterState.Excluded
        } ?: emptyList()
        ethnicityFound in state.ethnicity -> state.ethnicity.toMutableList().also {
            it.remove(ethnicityFound)
        }
        else -> state.ethnicity + ethnicityFound
    }
    // Unlike the lists, this single choice becomes null when cleared, and clicking the current
    // group also clears it.
    val numberPeople = when {
        groupSelectionFound == null -> state.numberPeople.takeIf {
            filterStateFound == null || people == FilterState.Excluded
        }
        else -> groupSelectionFound.takeIf {
            state.numberPeople != groupSelectionFound
        }
    }

    // Fields not named here keep their old values, and `filters` must be replaced before
    // `updateFiltersList` is called.
    filters = state.copy(
        sortsBy = sortOrder,
        license = license,
        iconLicense = iconLicense1,
        people = peopleNew,
        age = age,
        gender = gender,
        ethnicity = ethnicity,
        numberPeople = numberPeople,
        fpChoice = fpChoice,
        color = color,
        orientation = orientation,
        resolution = resolution,
        videoType = videoType,
        fps = fps,
        aspectRatio = aspectRatio,
        fileType = fileType,
        shape = shape,
        colorTypes = colorTypes1,
        style = style,
        ai = aiNew,
        aiTool = aiTool,
        aiPrompt = aiPrompt,
        quickEdit = quickEdit,
    )

    updateFiltersList()
}
