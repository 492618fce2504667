/*
 * Builds the ordered list of filter sections for one IconType category and marks each option
 * selected when it matches the current FiltersState. Each branch destructures a (resources,
 * provider) pair from a presenter property tied to that category. It reads section titles from
 * resources and gets most option lists from provider, passing the matching searchFilters field so
 * the item that equals it is flagged. Sections are button groups, switch groups or color groups,
 * each tagged NONE, EXPANDED or COLLAPSED, and optional sections open EXPANDED only when their
 * filter holds a value. MUSIC is handed whole to musicSections.buildSections, while ICON and STYLE
 * build some item lists inline from enum entries instead of through the provider.
 */
package unnamed

import com.daltarel.freepik.R

/**
 * As an extension on FilterListPresenter it reaches the per-category section sources
 * (defaultSections, fileTypeSections, generalSections and the rest) without taking them as
 * parameters. A null searchFilters is accepted: every ?. lookup then yields null, so no item is
 * marked selected and every section whose type depends on a filter value comes out COLLAPSED.
 */
internal suspend fun FilterListPresenter.loadFilterSections(
    category: IconType,
    searchFilters: FiltersState?
): List<FilterListSection> = when (category) {
    // ORIGINAL returns fourteen sections in this order: sort, license, quick edit, AI generated,
    // AI prompt, AI tools, orientation, color, people, number of people, age, gender, ethnicity
    // and the fpChoice switch; it is the only branch with a sort section.
    IconType.ORIGINAL -> {
        // Destructuring calls component1 and component2 on defaultSections, giving a resources
        // object for section titles and a provider for most item lists; each branch does the same
        // with its own property, so which provider serves a category is fixed by which property is
        // destructured.
        val (resources, provider) = defaultSections
        // Read once before the list is built so the sort lambda can compare each entry with it; it
        // is null when there are no filters or no sort, and then no sort item is selected.
        val sortOrder = searchFilters?.sortsBy

        // buildList runs the block and returns a read-only List, and the order of the add calls is
        // the order of the returned sections, so moving an add reorders the result.
        buildList<FilterListSection> {
            // Sort items are built inline from every SortOrder entry rather than through the
            // provider, with each id taken from the entry's getEnumHashCode. At most one item is
            // selected; for example sortsBy = RECENT leaves POPULAR unselected and marks RECENT
            // selected.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.filters_sort),
                    iconResource = R.drawable.ic_sort,
                    filterItems = SortOrder.entries.map { sort ->
                        FilterItem(
                            id = sort.getEnumHashCode(),
                            name = when (sort) {
                                // This inner when has no else, so a new SortOrder entry will not
                                // compile until it gets a label here.
                                SortOrder.POPULAR -> resources.getString(R.string.sort_popular)
                                SortOrder.RECENT -> resources.getString(R.string.sort_recent)
                            },
                            isSelected = sort == sortOrder
                        )
                    },
                    selectionType = FilterSectionType.NONE
                )
            )

            // License options come from the provider with the current license filter; the section
            // is NONE, so it stays out of the expanded/collapsed handling used by the optional
            // sections further down.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_license),
                    iconResource = R.drawable.ic_premium,
                    filterItems = provider.licenseItems(
                        filter = searchFilters?.license
                    ),
                    selectionType = FilterSectionType.NONE
                )
            )

            // Quick edit is a FiltersSwitchGroup rather than a button group, but its items are
            // built the same way, from provider items flagged against searchFilters?.quickEdit.
            add(
                FiltersSwitchGroup(
                    titleSection = resources.getString(R.string.filter_quick_edit),
                    iconResource = R.drawable.ic_brush,
                    filterItems = provider.quickEditItems(
                        filter = searchFilters?.quickEdit
                    ),
                    selectionType = FilterSectionType.NONE
                )
            )

            // AI-generated options are keyed on searchFilters?.ai and always tagged NONE, unlike
            // the AI prompt and AI tool sections that follow.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.ai_generated_filter_section),
                    iconResource = R.drawable.ic_ai_tool,
                    filterItems = provider.aiAssetItems(
                        filter = searchFilters?.ai
                    ),
                    selectionType = FilterSectionType.NONE
                )
            )


            // An iconResource of 0 gives this section no drawable id, since Android never assigns
            // 0 to a resource. The section opens EXPANDED only when aiPrompt exists and its
            // enabled flag is true; a null searchFilters, a null aiPrompt or enabled = false all
            // fail the comparison with true and give COLLAPSED.
            add(
                FiltersSwitchGroup(
                    titleSection = resources.getString(R.string.ai_prompt_filter_section),
                    iconResource = 0,
                    filterItems = provider.promptFilterItems(
                        filter = searchFilters?.aiPrompt
                    ),
                    selectionType = if (searchFilters?.aiPrompt?.enabled == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                )
            )

            // Expansion depends on presence alone: any non-null aiTool gives EXPANDED whatever its
            // value, and null gives COLLAPSED. The AI prompt check above differs because it also
            // reads enabled.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.ai_tools_title),
                    iconResource = 0,
                    filterItems = provider.aiToolItems(
                        filter = searchFilters?.aiTool
                    ),
                    selectionType = if (searchFilters?.aiTool != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                )
            )

            // Orientation options are flagged against searchFilters?.orientation; this section
            // appears in every branch except ICON and the delegated MUSIC one.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_orientation),
                    iconResource = R.drawable.ic_orientation,
                    filterItems = provider.orientationItems(
                        filter = searchFilters?.orientation
                    ),
                    selectionType = FilterSectionType.NONE
                )
            )

            // Color items come from the FilterItemFactory object rather than the branch's
            // provider, so the same builder serves every branch that has a color section.
            // FiltersColorsGroup is given no iconResource here.
            add(
                FiltersColorsGroup(
                    titleSection = resources.getString(R.string.title_color),
                    selectionType = FilterSectionType.NONE,
                    filterItems = FilterItemFactory.colorFilterItems(
                        color = searchFilters?.colorTypes
                    )
                )
            )


            // People inclusion passes its filter under the parameter name peopleInclusionFilter
            // instead of filter. The four sections after it have no drawable of their own
            // (iconResource 0).
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_people),
                    iconResource = R.drawable.ic_people,
                    filterItems = provider.peopleInclusionItems(
                        peopleInclusionFilter = searchFilters?.people
                    ),
                    selectionType = FilterSectionType.NONE
                )
            )

            // Like AI tools, this section expands on presence: a numberPeople of any non-null
            // value opens it and null keeps it COLLAPSED.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_number_of_people),
                    iconResource = 0,
                    filterItems = provider.peopleCountItems(
                        filter = searchFilters?.numberPeople
                    ),
                    selectionType = if (searchFilters?.numberPeople != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                )
            )

            // Age must be non-empty to expand: a null searchFilters or null age gives null and an
            // empty age gives false, and neither equals true. So one chosen age group gives
            // EXPANDED, while none gives COLLAPSED.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_age),
                    iconResource = 0,
                    filterItems = provider.ageGroupItems(
                        filters = searchFilters?.age
                    ),
                    selectionType = if (searchFilters?.age?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                )
            )

            // Gender follows the same isNotEmpty rule as age, so null or empty keeps it COLLAPSED.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_gender),
                    iconResource = 0,
                    filterItems = provider.genderItems(
                        filters = searchFilters?.gender
                    ),
                    selectionType = if (searchFilters?.gender?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                )
            )

            // Ethnicity uses the same rule; the age, gender and ethnicity provider calls take a
            // parameter named filters, not filter.
            add(
                FiltersButtonsGroup(
                    titleSection = resources.getString(R.string.title_ethnicity),
                    iconResource = 0,
                    filterItems = provider.ethnicityItems(
                        filters = searchFilters?.ethnicity
                    ),
                    selectionType = if (searchFilters?.ethnicity?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                )
            )

            // The fpChoice switch closes every inline branch except ICON, which ends with its
            // shape section instead.
            add(
                FiltersSwitchGroup(
                    titleSection = resources.getString(R.string.magnific_choice),
                    iconResource = R.drawable.ic_star,
                    filterItems = provider.magnificChoiceItems(
                        filter = searchFilters?.fpChoice
                    ),
                    selectionType = FilterSectionType.NONE
                )
            )

        }
    }

        // FILE_TYPE is ORIGINAL without the sort section, plus a file type section inserted
        // between AI tools and orientation, giving fourteen sections.
        IconType.FILE_TYPE -> {
            // The pair comes from fileTypeSections instead of defaultSections, and the
            // fileTypeItems call below is made on this provider.
            val (resources, provider) = fileTypeSections
            // License comes first here because there is no sort section, so the section at each
            // index differs from ORIGINAL's result.
            buildList<FilterListSection> {
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = provider.licenseItems(
                            filter = searchFilters?.license
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.filter_quick_edit),
                        iconResource = R.drawable.ic_brush,
                        filterItems = provider.quickEditItems(
                            filter = searchFilters?.quickEdit
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_generated_filter_section),
                        iconResource = R.drawable.ic_ai_tool,
                        filterItems = provider.aiAssetItems(
                            filter = searchFilters?.ai
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )


                // AI prompt sits at index 3 in this branch, after license, quick edit and AI
                // generated, and uses the same enabled-must-be-true test as in ORIGINAL.
                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.ai_prompt_filter_section),
                        iconResource = 0,
                        filterItems = provider.promptFilterItems(
                            filter = searchFilters?.aiPrompt
                        ),
                        selectionType = if (searchFilters?.aiPrompt?.enabled == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                // Coming before file type, this section leaves the file type section at index 5 of
                // the returned list.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_tools_title),
                        iconResource = 0,
                        filterItems = provider.aiToolItems(
                            filter = searchFilters?.aiTool
                        ),
                        selectionType = if (searchFilters?.aiTool != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                // File type options are flagged against searchFilters?.fileType and always tagged
                // NONE; only the FILE_TYPE and STYLE branches include this section.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.filter_file_type_title),
                        iconResource = R.drawable.ic_file,
                        filterItems = provider.fileTypeItems(
                            filter = searchFilters?.fileType
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_orientation),
                        iconResource = R.drawable.ic_orientation,
                        filterItems = provider.orientationItems(
                            filter = searchFilters?.orientation
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                // Colors again come from FilterItemFactory, so nothing from fileTypeSections
                // affects them.
                add(
                    FiltersColorsGroup(
                        titleSection = resources.getString(R.string.title_color),
                        selectionType = FilterSectionType.NONE,
                        filterItems = FilterItemFactory.colorFilterItems(
                            color = searchFilters?.colorTypes
                        )
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_people),
                        iconResource = R.drawable.ic_people,
                        filterItems = provider.peopleInclusionItems(
                            peopleInclusionFilter = searchFilters?.people
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                // The sections in this group use different tests. With numberPeople set and age
                // empty, this section opens EXPANDED while the age section below stays COLLAPSED.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_number_of_people),
                        iconResource = 0,
                        filterItems = provider.peopleCountItems(
                            filter = searchFilters?.numberPeople
                        ),
                        selectionType = if (searchFilters?.numberPeople != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_age),
                        iconResource = 0,
                        filterItems = provider.ageGroupItems(
                            filters = searchFilters?.age
                        ),
                        selectionType = if (searchFilters?.age?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_gender),
                        iconResource = 0,
                        filterItems = provider.genderItems(
                            filters = searchFilters?.gender
                        ),
                        selectionType = if (searchFilters?.gender?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_ethnicity),
                        iconResource = 0,
                        filterItems = provider.ethnicityItems(
                            filters = searchFilters?.ethnicity
                        ),
                        selectionType = if (searchFilters?.ethnicity?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.magnific_choice),
                        iconResource = R.drawable.ic_star,
                        filterItems = provider.magnificChoiceItems(
                            filter = searchFilters?.fpChoice
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

        // GENERAL is ORIGINAL without sort, so it returns thirteen sections from license to the
        // fpChoice switch. All its titles are read with getStringById rather than getString, so
        // the resources object from generalSections must offer that method.
        IconType.GENERAL -> {
            // generalSections supplies the pair, and its provider serves the same calls as in
            // FILE_TYPE except fileTypeItems, which this branch never makes.
            val (resources, provider) = generalSections
            buildList<FilterListSection> {
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = provider.licenseItems(
                            filter = searchFilters?.license
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getStringById(R.string.filter_quick_edit),
                        iconResource = R.drawable.ic_brush,
                        filterItems = provider.quickEditItems(
                            filter = searchFilters?.quickEdit
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.ai_generated_filter_section),
                        iconResource = R.drawable.ic_ai_tool,
                        filterItems = provider.aiAssetItems(
                            filter = searchFilters?.ai
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                // As a worked case, filters holding aiPrompt.enabled = false and a non-null aiTool
                // leave this section COLLAPSED while the AI tools section below opens EXPANDED.
                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getStringById(R.string.ai_prompt_filter_section),
                        iconResource = 0,
                        filterItems = provider.promptFilterItems(
                            filter = searchFilters?.aiPrompt
                        ),
                        selectionType = if (searchFilters?.aiPrompt?.enabled == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.ai_tools_title),
                        iconResource = 0,
                        filterItems = provider.aiToolItems(
                            filter = searchFilters?.aiTool
                        ),
                        selectionType = if (searchFilters?.aiTool != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_orientation),
                        iconResource = R.drawable.ic_orientation,
                        filterItems = provider.orientationItems(
                            filter = searchFilters?.orientation
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                // Colors still come from the factory, so GENERAL and ORIGINAL differ only in
                // titles, provider source and the absent sort section.
                add(
                    FiltersColorsGroup(
                        titleSection = resources.getStringById(R.string.title_color),
                        selectionType = FilterSectionType.NONE,
                        filterItems = FilterItemFactory.colorFilterItems(
                            color = searchFilters?.colorTypes
                        )
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_people),
                        iconResource = R.drawable.ic_people,
                        filterItems = provider.peopleInclusionItems(
                            peopleInclusionFilter = searchFilters?.people
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_number_of_people),
                        iconResource = 0,
                        filterItems = provider.peopleCountItems(
                            filter = searchFilters?.numberPeople
                        ),
                        selectionType = if (searchFilters?.numberPeople != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_age),
                        iconResource = 0,
                        filterItems = provider.ageGroupItems(
                            filters = searchFilters?.age
                        ),
                        selectionType = if (searchFilters?.age?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_gender),
                        iconResource = 0,
                        filterItems = provider.genderItems(
                            filters = searchFilters?.gender
                        ),
                        selectionType = if (searchFilters?.gender?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_ethnicity),
                        iconResource = 0,
                        filterItems = provider.ethnicityItems(
                            filters = searchFilters?.ethnicity
                        ),
                        selectionType = if (searchFilters?.ethnicity?.isNotEmpty() == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getStringById(R.string.magnific_choice),
                        iconResource = R.drawable.ic_star,
                        filterItems = provider.magnificChoiceItems(
                            filter = searchFilters?.fpChoice
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

        // MUSIC builds nothing inline: musicSections.buildSections receives the possibly-null
        // filters, and its list is returned as it is.
        IconType.MUSIC -> musicSections.buildSections(searchFilters)

        // SHAPE is the smallest inline branch. It has license, orientation and the fpChoice
        // switch, all tagged NONE, so none of its sections expand or collapse.
        IconType.SHAPE -> {
            // shapeSections supplies the pair, and only its licenseItems, orientationItems and
            // magnificChoiceItems are called.
            val (resources, provider) = shapeSections
            buildList<FilterListSection> {
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = provider.licenseItems(
                            filter = searchFilters?.license
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_orientation),
                        iconResource = R.drawable.ic_orientation,
                        filterItems = provider.orientationItems(
                            filter = searchFilters?.orientation
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.magnific_choice),
                        iconResource = R.drawable.ic_star,
                        filterItems = provider.magnificChoiceItems(
                            filter = searchFilters?.fpChoice
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

        // ICON builds three sections whose option lists depend on other filters: the chosen
        // license narrows the colors, and the license together with the icon color narrows the
        // shapes.
        IconType.ICON -> {
            // licenseStyleSections supplies the pair; the provider builds the color and shape
            // items, and its resources property labels the license item.
            val (resources, provider) = licenseStyleSections
            // This branch reads iconLicense, not the license field that the other branches use, so
            // license has no effect here.
            val categoryFilters = searchFilters?.iconLicense

            buildList<FilterListSection> {
                // License items come straight from FileTypeFilter entries instead of
                // provider.licenseItems.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = FileTypeFilter.entries.mapNotNull { category ->
                            when (category) {
                                // This when has one branch and no else yet is used as a value, so
                                // it compiles only if FreeSvg is the sole FileTypeFilter entry.
                                // The section therefore holds one item, selected when iconLicense
                                // is FreeSvg.
                                FileTypeFilter.FreeSvg -> {
                                    // The label is read through provider.resources, while the
                                    // destructured resources supplies only the section title.
                                    FilterItem(
                                        id = category.getEnumHashCode(),
                                        name = provider.resources.getString(R.string.free_svg),
                                        isSelected = category == categoryFilters
                                    )
                                }
                            }
                        },
                        selectionType = FilterSectionType.NONE
                    )
                )

                // Icon color items come from IconColorFilter entries through
                // provider.iconColorItem, and mapNotNull drops every entry for which the lambda
                // returns null.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_color),
                        iconResource = R.drawable.ic_color,
                        filterItems = IconColorFilter.entries.mapNotNull { color ->
                            val colorFilters = searchFilters?.iconColor
                            // With the FreeSvg license only SolidBlack survives, because every
                            // other entry returns null and mapNotNull removes it. For example,
                            // iconLicense = FreeSvg with iconColor = Gradient yields a single
                            // unselected SolidBlack item, since the stored color is not among
                            // those offered.
                            if (searchFilters?.iconLicense == FileTypeFilter.FreeSvg) {
                                if (color == IconColorFilter.SolidBlack) provider.iconColorItem(
                                    colorType = color,
                                    isSelected = color == colorFilters
                                ) else null
                            } else {
                                // Without FreeSvg every IconColorFilter entry is offered and the
                                // one equal to iconColor is flagged; a null iconColor flags none.
                                provider.iconColorItem(
                                    colorType = color,
                                    isSelected = color == colorFilters
                                )
                            }
                        },
                        selectionType = FilterSectionType.NONE
                    )
                )

                // The shape list is filtered by the first matching when branch below, so the order
                // of those branches sets the priority between the license rule and the color
                // rules.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.icon_filter_shape_title),
                        iconResource = R.drawable.style_filter,
                        filterItems = ShapeFilter.entries.mapNotNull { shape ->
                            val shapeFilter = searchFilters?.shape
                            val iconLicense = searchFilters?.iconLicense
                            // The icon color is read under the name styleFilter; both it and
                            // iconLicense are fixed for the whole map, so every shape entry is
                            // judged against the same pair.
                            val styleFilter = searchFilters?.iconColor
                            // Which shapes are offered depends on the selected license and icon color
                            when {
                                // FreeSvg takes precedence over any color and hides both
                                // LinealColor and HandDrawn. For example, FreeSvg with Gradient
                                // removes both shapes, not just HandDrawn, because this branch
                                // matches first.
                                iconLicense == FileTypeFilter.FreeSvg -> {
                                    if (shape != ShapeFilter.LinealColor && shape != ShapeFilter.HandDrawn)
                                        // A stored shape that the rule drops, such as HandDrawn
                                        // under FreeSvg, leaves no shape item selected, and
                                        // searchFilters itself is not changed here.
                                        provider.iconShapeItem(
                                            shapeType = shape,
                                            isSelected = shape == shapeFilter
                                        ) else null
                                }

                                // This branch is reached only without FreeSvg: SolidBlack hides
                                // LinealColor and keeps HandDrawn.
                                styleFilter == IconColorFilter.SolidBlack -> {
                                    if (shape != ShapeFilter.LinealColor)
                                        provider.iconShapeItem(
                                            shapeType = shape,
                                            isSelected = shape == shapeFilter
                                        ) else null
                                }

                                // Gradient hides HandDrawn and keeps LinealColor, the reverse of
                                // the SolidBlack case.
                                styleFilter == IconColorFilter.Gradient -> {
                                    if (shape != ShapeFilter.HandDrawn)
                                        provider.iconShapeItem(
                                            shapeType = shape,
                                            isSelected = shape == shapeFilter
                                        ) else null
                                }

                                else -> {
                                    // With no FreeSvg license and a color other than SolidBlack or
                                    // Gradient, or no color at all, every ShapeFilter entry is
                                    // offered.
                                    provider.iconShapeItem(
                                        shapeType = shape,
                                        isSelected = shape == shapeFilter
                                    )
                                }
                            }
                        },
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

        // AI returns six sections: license, AI generated, AI prompt, AI tools, orientation and the
        // fpChoice switch, with no quick edit, file type, color or people sections.
        IconType.AI -> {
            buildList<FilterListSection> {
                // The pair from aiSections is destructured inside the buildList block; this only
                // narrows its scope and does not change the result.
                val (resources, provider) = aiSections

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = provider.licenseItems(
                            filter = searchFilters?.license
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_generated_filter_section),
                        iconResource = R.drawable.ic_ai_tool,
                        filterItems = provider.aiAssetItems(
                            filter = searchFilters?.ai
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )


                // Without quick edit, AI prompt sits at index 2 here, but it keeps the same
                // enabled-must-be-true rule for expanding.
                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.ai_prompt_filter_section),
                        iconResource = 0,
                        filterItems = provider.promptFilterItems(
                            filter = searchFilters?.aiPrompt
                        ),
                        selectionType = if (searchFilters?.aiPrompt?.enabled == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_tools_title),
                        iconResource = 0,
                        filterItems = provider.aiToolItems(
                            filter = searchFilters?.aiTool
                        ),
                        selectionType = if (searchFilters?.aiTool != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_orientation),
                        iconResource = R.drawable.ic_orientation,
                        filterItems = provider.orientationItems(
                            filter = searchFilters?.orientation
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.magnific_choice),
                        iconResource = R.drawable.ic_star,
                        filterItems = provider.magnificChoiceItems(
                            filter = searchFilters?.fpChoice
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

        // STYLE returns ten sections. It follows FILE_TYPE up to color, adds an inline style
        // section, then ends with the fpChoice switch, and it has none of the five people-related
        // sections.
        IconType.STYLE -> {
            buildList<FilterListSection> {
                // styleBuilder supplies the pair. The first four titles use getString and the
                // later ones use getStringById, so this resources object must offer both methods.
                val (resources, provider) = styleBuilder

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = provider.licenseItems(
                            filter = searchFilters?.license
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.filter_quick_edit),
                        iconResource = R.drawable.ic_brush,
                        filterItems = provider.quickEditItems(
                            filter = searchFilters?.quickEdit
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_generated_filter_section),
                        iconResource = R.drawable.ic_ai_tool,
                        filterItems = provider.aiAssetItems(
                            filter = searchFilters?.ai
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )


                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.ai_prompt_filter_section),
                        iconResource = 0,
                        filterItems = provider.promptFilterItems(
                            filter = searchFilters?.aiPrompt
                        ),
                        selectionType = if (searchFilters?.aiPrompt?.enabled == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.ai_tools_title),
                        iconResource = 0,
                        filterItems = provider.aiToolItems(
                            filter = searchFilters?.aiTool
                        ),
                        selectionType = if (searchFilters?.aiTool != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.filter_file_type_title),
                        iconResource = R.drawable.ic_file,
                        filterItems = provider.fileTypeItems(
                            filter = searchFilters?.fileType
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.title_orientation),
                        iconResource = R.drawable.ic_orientation,
                        filterItems = provider.orientationItems(
                            filter = searchFilters?.orientation
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersColorsGroup(
                        titleSection = resources.getStringById(R.string.title_color),
                        selectionType = FilterSectionType.NONE,
                        filterItems = FilterItemFactory.colorFilterItems(
                            color = searchFilters?.colorTypes
                        )
                    )
                )

                // Style items are built inline from every FilterStyle entry and flagged against
                // searchFilters?.style, with labels read through provider.resources.
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getStringById(R.string.filter_style_title),
                        iconResource = R.drawable.ic_photo_16,
                        filterItems = FilterStyle.entries.map { style ->
                            FilterItem(
                                id = style.getEnumHashCode(),
                                name = when (style) {
                                    // The label when has no else, so a new FilterStyle entry will
                                    // not compile until it gets a string here. For example, style
                                    // = Cartoon marks only the Cartoon item selected.
                                    FilterStyle.Watercolor -> provider.resources.getStringById(R.string.filter_style_watercolor)
                                    FilterStyle.FlatDesign -> provider.resources.getStringById(R.string.filter_style_flat)
                                    FilterStyle.Realistic -> provider.resources.getStringById(R.string.filter_style_realistic)
                                    FilterStyle.Cartoon -> provider.resources.getStringById(R.string.filter_style_cartoon)
                                    FilterStyle.FlatGeometric -> provider.resources.getStringById(R.string.filter_style_geometric)
                                    FilterStyle.Isometric -> provider.resources.getStringById(R.string.filter_style_isometric)
                                    FilterStyle.ThreeD -> provider.resources.getStringById(R.string.filter_style_3d)
                                    FilterStyle.HandDrawn -> provider.resources.getStringById(R.string.filter_style_hand_drawn)
                                },
                                isSelected = style == searchFilters?.style
                            )
                        },
                        selectionType = FilterSectionType.NONE
                    )
                )


                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getStringById(R.string.magnific_choice),
                        iconResource = R.drawable.ic_star,
                        filterItems = provider.magnificChoiceItems(
                            filter = searchFilters?.fpChoice
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

        // VIDEO returns eight sections: GENERAL without its five people-related sections, that is
        // license, quick edit, AI generated, AI prompt, AI tools, orientation, color and the
        // fpChoice switch.
        IconType.VIDEO -> {
            buildList<FilterListSection> {
                // compactSections supplies the pair, destructured inside the block as in the AI
                // and STYLE branches.
                val (resources, provider) = compactSections
                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_license),
                        iconResource = R.drawable.ic_premium,
                        filterItems = provider.licenseItems(
                            filter = searchFilters?.license
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.filter_quick_edit),
                        iconResource = R.drawable.ic_brush,
                        filterItems = provider.quickEditItems(
                            filter = searchFilters?.quickEdit
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_generated_filter_section),
                        iconResource = R.drawable.ic_ai_tool,
                        filterItems = provider.aiAssetItems(
                            filter = searchFilters?.ai
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )


                // Only two sections in this branch can expand, this one and AI tools; all others
                // are fixed at NONE.
                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.ai_prompt_filter_section),
                        iconResource = 0,
                        filterItems = provider.promptFilterItems(
                            filter = searchFilters?.aiPrompt
                        ),
                        selectionType = if (searchFilters?.aiPrompt?.enabled == true) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.ai_tools_title),
                        iconResource = 0,
                        filterItems = provider.aiToolItems(
                            filter = searchFilters?.aiTool
                        ),
                        selectionType = if (searchFilters?.aiTool != null) FilterSectionType.EXPANDED else FilterSectionType.COLLAPSED
                    )
                )

                add(
                    FiltersButtonsGroup(
                        titleSection = resources.getString(R.string.title_orientation),
                        iconResource = R.drawable.ic_orientation,
                        filterItems = provider.orientationItems(
                            filter = searchFilters?.orientation
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )

                // Colors come from the shared factory here too, independent of compactSections.
                add(
                    FiltersColorsGroup(
                        titleSection = resources.getString(R.string.title_color),
                        selectionType = FilterSectionType.NONE,
                        filterItems = FilterItemFactory.colorFilterItems(
                            color = searchFilters?.colorTypes
                        )
                    )
                )

                add(
                    FiltersSwitchGroup(
                        titleSection = resources.getString(R.string.magnific_choice),
                        iconResource = R.drawable.ic_star,
                        filterItems = provider.magnificChoiceItems(
                            filter = searchFilters?.fpChoice
                        ),
                        selectionType = FilterSectionType.NONE
                    )
                )
            }
        }

    }
