/*
 * Turns the app's filter enums into list items for a filter screen, one item per enum constant in
 * declaration order, with labels looked up through the injected ResourceProvider. Multi-select
 * filters take a nullable list and mark an item checked when the list contains it. Single-select
 * filters take one value and mark only the equal constant. Switch-style filters each return a
 * one-element FilterSwitchItem list. The factory keeps no state besides the provider, so its
 * methods can be called in any order and each call builds new lists.
 */
package unnamed

import com.daltarel.freepik.R

/**
 * Labels are fetched from the provider on every call rather than cached, so each item carries
 * whatever string the provider returns at that moment.
 */
internal class FilterItemFactory(
    val resources: ResourceProvider
) {

    /**
     * Multi-select: a null list leaves every item unchecked, and a duplicate in the list changes
     * nothing because only membership is tested. Output order follows AgeRange's declaration, not
     * the input. For example, [SENIOR, CHILD] yields seven items with only CHILD and SENIOR
     * checked.
     */
    fun ageGroupItems(ageRanges: List<AgeRange>?): List<FilterItem> =
        AgeRange.entries.map { ageRange ->
            FilterItem(
                label = when (ageRange) {
                    // The when has no else branch, so it stays exhaustive: adding an AgeRange
                    // constant stops compilation until a label is mapped here. The same holds for
                    // every when in this class.
                    AgeRange.INFANT -> resources.getString(R.string.filter_age_infant)
                    AgeRange.CHILD -> resources.getString(R.string.filter_age_child)
                    AgeRange.TEEN -> resources.getString(R.string.filter_age_teen)
                    AgeRange.YOUNG_ADULT -> resources.getString(R.string.filter_age_young_adult)
                    AgeRange.ADULT -> resources.getString(R.string.filter_age_adult)
                    AgeRange.SENIOR -> resources.getString(R.string.filter_age_senior)
                    AgeRange.ELDER -> resources.getString(R.string.filter_age_elder)
                },
                id = ageRange.id,
                icon = 0,
                checked = ageRanges?.contains(ageRange) ?: false
            )
        }

    /**
     * Single-select: because selected is non-null and enum constants are distinct, exactly one
     * item comes back checked. For example, INCLUDED gives EXCLUDED unchecked followed by INCLUDED
     * checked.
     */
    fun aiAssetItems(selected: AiGeneratedFilter): List<FilterItem> =
        AiGeneratedFilter.entries.map { aiAssetFilter ->
            FilterItem(
                label = when (aiAssetFilter) {
                    AiGeneratedFilter.EXCLUDED -> resources.getString(R.string.filter_ai_asset_exlcude)
                    AiGeneratedFilter.INCLUDED -> resources.getString(R.string.filter_ai_asset_generated)
                },
                id = aiAssetFilter.id,
                icon = 0,
                checked = aiAssetFilter == selected
            )
        }

    /**
     * The spread of an empty array selects getString's vararg overload with no format arguments. A
     * null prompt shows the switch off. This id hashes a different class name from the choice and
     * quick-edit switches, so the three ids differ only while those names hash differently.
     */
    fun promptFilterItems(prompt: AiPrompt?): List<FilterSwitchItem> =
        listOf(
            FilterSwitchItem(
                itemId = AiPrompt::class.java.simpleName.hashCode(),
                title = resources.getString(R.string.filter_prompt_description, *emptyArray<Any>()),
                selected = prompt?.enabled ?: false
            )
        )

    /**
     * Single-select over the three tools. For example, selected = MIDJOURNEY gives three items
     * with only the second checked. The icon is 0 here, as in every list builder, whereas the icon
     * shape and icon color items pass drawable ids.
     */
    fun aiToolItems(selected: AiToolFilter): List<FilterItem> =
        AiToolFilter.entries.map { aiToolFilter ->
            FilterItem(
                label = when (aiToolFilter) {
                    AiToolFilter.DALLE -> resources.getString(R.string.filter_ai_tool_dalle)
                    AiToolFilter.MIDJOURNEY -> resources.getString(R.string.filter_ai_tool_midjourney)
                    AiToolFilter.DIFUSION -> resources.getString(R.string.filter_ai_tool_difusion)
                },
                id = aiToolFilter.id,
                icon = 0,
                checked = aiToolFilter == selected
            )
        }

    /**
     * Multi-select over eight constants. A null list and an empty list both produce all eight
     * items unchecked.
     */
    fun ethnicityItems(ethnicities: List<Ethnicity>?): List<FilterItem> =
        Ethnicity.entries.map { ethnicity ->
            FilterItem(
                label = when (ethnicity) {
                    Ethnicity.BLACK -> resources.getString(R.string.filter_ethnicity_black)
                    Ethnicity.EAST_ASIAN -> resources.getString(R.string.filter_ethnicity_east_asian)
                    Ethnicity.SOUTH_ASIAN -> resources.getString(R.string.filter_ethnicity_south_asian)
                    Ethnicity.HISPANIC -> resources.getString(R.string.filter_ethnicity_hispanic)
                    Ethnicity.INDIAN -> resources.getString(R.string.filter_ethnicity_indian)
                    Ethnicity.MIDDLE_EASTERN -> resources.getString(R.string.filter_ethnicity_middle_eastern)
                    Ethnicity.MULTIRACIAL -> resources.getString(R.string.filter_ethnicity_multiracial)
                    Ethnicity.WHITE -> resources.getString(R.string.filter_ethnicity_white)
                },
                id = ethnicity.id,
                icon = 0,
                checked = ethnicities?.contains(ethnicity) ?: false
            )
        }

    /**
     * Multi-select over the four formats. EPS and SVG take their labels from file_label_ keys
     * while AI and JPG use file_type_ keys, so a renamed key must be changed in the matching
     * group.
     */
    fun fileTypeItems(fileFormats: List<FileFormat>?): List<FilterItem> =
        FileFormat.entries.map { fileFormat ->
            FilterItem(
                label = when (fileFormat) {
                    FileFormat.AI -> resources.getString(R.string.file_type_ai)
                    FileFormat.EPS -> resources.getString(R.string.file_label_eps)
                    FileFormat.JPG -> resources.getString(R.string.file_type_jpg)
                    FileFormat.SVG -> resources.getString(R.string.file_label_svg)
                },
                id = fileFormat.id,
                icon = 0,
                checked = fileFormats?.contains(fileFormat) ?: false
            )
        }

    /**
     * The switch id is the hash of `FpChoice`'s simple name, so it stays stable only while
     * that class name stays the same. A null `choice` shows the switch off.
     */
    fun choiceItems(choice: FpChoice?): List<FilterSwitchItem> =
        listOf(
            FilterSwitchItem(
                itemId = FpChoice::class.java.simpleName.hashCode(),
                title = resources.getString(R.string.magnific_choice_info, *emptyArray<Any>()),
                selected = choice?.enable ?: false
            )
        )

    /**
     * Multi-select over two constants. For example, [FEMALE] gives MALE unchecked and FEMALE
     * checked.
     */
    fun genderItems(genders: List<Gender>?): List<FilterItem> =
        Gender.entries.map { gender ->
            FilterItem(
                label = when (gender) {
                    Gender.MALE -> resources.getString(R.string.filter_gender_male)
                    Gender.FEMALE -> resources.getString(R.string.filter_gender_female)
                },
                id = gender.id,
                icon = 0,
                checked = genders?.contains(gender) ?: false
            )
        }

    /**
     * Single-select with exactly one checked item, built by the same equality comparison as
     * aiAssetItems.
     */
    fun licenseItems(selected: LicenseFilter): List<FilterItem> =
        LicenseFilter.entries.map { licenseFilter ->
            FilterItem(
                label = when (licenseFilter) {
                    LicenseFilter.FREE -> resources.getString(R.string.license_free)
                    LicenseFilter.PREMIUM -> resources.getString(R.string.license_premium)
                },
                id = licenseFilter.id,
                icon = 0,
                checked = licenseFilter == selected
            )
        }

    /**
     * Single-select. The FOUR constant takes the four_or_more string. For example, selected = TWO
     * gives ONE unchecked, TWO checked, and THREE and FOUR unchecked.
     */
    fun peopleCountItems(selected: PeopleCount): List<FilterItem> =
        PeopleCount.entries.map { count ->
            FilterItem(
                label = when (count) {
                    PeopleCount.ONE -> resources.getString(R.string.filter_people_one)
                    PeopleCount.TWO -> resources.getString(R.string.filter_people_two)
                    PeopleCount.THREE -> resources.getString(R.string.filter_people_three)
                    PeopleCount.FOUR -> resources.getString(R.string.filter_people_four_or_more)
                },
                id = count.id,
                icon = 0,
                checked = count == selected
            )
        }

    /**
     * Multi-select over four orientations. The result follows the enum's order even when the input
     * list is ordered differently.
     */
    fun orientationItems(orientations: List<Orientation>?): List<FilterItem> =
        Orientation.entries.map { orientation ->
            FilterItem(
                label = when (orientation) {
                    Orientation.HORIZONTAL -> resources.getString(R.string.filter_orientation_horizontal)
                    Orientation.PANORAMIC -> resources.getString(R.string.filter_orientation_panoramic)
                    Orientation.VERTICAL -> resources.getString(R.string.filter_orientation_vertical)
                    Orientation.SQUARE -> resources.getString(R.string.filter_orientation_square)
                },
                id = orientation.id,
                icon = 0,
                checked = orientations?.contains(orientation) ?: false
            )
        }

    /**
     * Single-select, mirroring aiAssetItems with a different enum and labels.
     */
    fun peopleInclusionItems(selected: PeopleFilter): List<FilterItem> =
        PeopleFilter.entries.map { peopleFilter ->
            FilterItem(
                label = when (peopleFilter) {
                    PeopleFilter.EXCLUDED -> resources.getString(R.string.filter_people_excluded)
                    PeopleFilter.INCLUDED -> resources.getString(R.string.filter_people_included)
                },
                id = peopleFilter.id,
                icon = 0,
                checked = peopleFilter == selected
            )
        }

    /**
     * The switch id hashes QuickEditSettings' simple name, and a null quickEdit shows the switch
     * off.
     */
    fun quickEditItems(quickEdit: QuickEditSettings?): List<FilterSwitchItem> =
        listOf(
            FilterSwitchItem(
                itemId = QuickEditSettings::class.java.simpleName.hashCode(),
                title = resources.getString(R.string.filter_quick_edit_description, *emptyArray<Any>()),
                selected = quickEdit?.enabled ?: false
            )
        )

    /**
     * Builds one item rather than a list, and the caller supplies checked, so the caller decides
     * whether selection is single or multiple. Label and icon come from two separate when blocks,
     * so a new ShapeFilter constant needs an entry in both.
     */
    fun iconShapeItem(shapeFilter: ShapeFilter, checked: Boolean): FilterItem =
        FilterItem(
            label = when (shapeFilter) {
                ShapeFilter.HAND_DRAWN -> resources.getString(R.string.icon_filter_shape_hand_drawn)
                ShapeFilter.LINEAL_COLOR -> resources.getString(R.string.icons_category_linear_color)
                ShapeFilter.FILL -> resources.getString(R.string.icon_filter_shape_fill)
                ShapeFilter.OUTLINE -> resources.getString(R.string.icon_filter_shape_outline)
            },
            id = shapeFilter.id,
            icon = when (shapeFilter) {
                ShapeFilter.OUTLINE -> R.drawable.style_filter_outline
                ShapeFilter.FILL -> R.drawable.style_filter_fill
                ShapeFilter.HAND_DRAWN -> R.drawable.style_filter_hand_drawn
                ShapeFilter.LINEAL_COLOR -> R.drawable.style_filter_lineal_color
            },
            checked = checked
        )

    /**
     * Works like iconShapeItem but over ColorFilter3, which is a different enum from the
     * ColorFilter used for swatches below. Each constant needs both a label and a drawable.
     */
    fun iconColorItem(colorFilter: ColorFilter3, checked: Boolean): FilterItem =
        FilterItem(
            label = when (colorFilter) {
                ColorFilter3.BLACK -> resources.getString(R.string.icon_filter_color_black)
                ColorFilter3.MULTICOLOR -> resources.getString(R.string.icon_filter_color_multicolor)
                ColorFilter3.GRADIENT -> resources.getString(R.string.icons_category_gradient)
            },
            id = colorFilter.id,
            icon = when (colorFilter) {
                ColorFilter3.BLACK -> R.drawable.filter_black
                ColorFilter3.MULTICOLOR -> R.drawable.filter_multicolor
                ColorFilter3.GRADIENT -> R.drawable.filter_gradient
            },
            checked = checked
        )

    /**
     * Swatches need no strings, so this builder lives outside the instance and can be called
     * without a ResourceProvider.
     */
    companion object {

        // @JvmStatic lets Java callers invoke it as FilterItemFactory.colorFilterItems without
        // going through Companion.
        @JvmStatic
        fun colorFilterItems(selected: ColorFilter): List<ColorFilterItem> =
            ColorFilter.entries.map { colorFilter ->
                val isChecked = colorFilter == selected

                // color holds an R.color resource id, not a resolved color value, so whoever draws
                // the swatch must resolve it against a Context. For example, selected = RED gives
                // eleven items with only RED checked.
                ColorFilterItem(
                    id = colorFilter.id,
                    checked = isChecked,
                    color = when (colorFilter) {
                        ColorFilter.BLUE -> R.color.blue_filter
                        ColorFilter.BLACK -> R.color.black_filter
                        ColorFilter.GREEN -> R.color.green_filter
                        ColorFilter.GREY -> R.color.grey_filter
                        ColorFilter.ORANGE -> R.color.orange_filter
                        ColorFilter.PINK -> R.color.pink_filter
                        ColorFilter.PURPLE -> R.color.purple_filter
                        ColorFilter.LIGHT_BLUE -> R.color.light_blue_filter
                        ColorFilter.RED -> R.color.red_filter
                        ColorFilter.WHITE -> R.color.white_filter
                        ColorFilter.YELLOW -> R.color.yellow_filter
                    }
                )
            }
    }
}
