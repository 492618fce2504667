package com.daltarel.freepik.features.filters.framework.local.database.models

import unnamed.AgeRange
import unnamed.AiGeneratedFilter
import unnamed.AiPrompt
import unnamed.AiToolFilter
import unnamed.AspectRatioFilter
import unnamed.CategoryFilter
import unnamed.ColorFilter
import unnamed.ColorFilter3
import unnamed.Ethnicity
import unnamed.FileFormat
import unnamed.FileTypeFilter
import unnamed.FilterStyle
import unnamed.FpChoice
import unnamed.FpsFilter
import unnamed.Gender
import unnamed.LicenseFilter
import unnamed.Orientation
import unnamed.PeopleCount
import unnamed.PeopleFilter
import unnamed.QuickEditSettings
import unnamed.ResolutionFilter
import unnamed.ShapeFilter
import unnamed.SortOrder
import unnamed.VideoLength

/**
 * The search_filters table's column conversions: each enum filter is stored as its value text, a
 * list as the values joined by commas, a switch as "true"/"false" and the video length as
 * "min,max". Text naming no known value reads back as none.
 */
class FiltersConverter {

    fun fromSort(value: SortOrder): String = value.value
    fun toSort(value: String): SortOrder? = SortOrder.entries.firstOrNull { it.value == value }

    fun fromLicense(value: LicenseFilter): String = value.value
    fun toLicense(value: String): LicenseFilter? = LicenseFilter.entries.firstOrNull { it.value == value }

    fun fromIconLicense(value: FileTypeFilter): String = value.value
    fun toIconLicense(value: String): FileTypeFilter? = FileTypeFilter.entries.firstOrNull { it.value == value }

    fun fromPeople(value: PeopleFilter): String = value.value
    fun toPeople(value: String): PeopleFilter? = PeopleFilter.entries.firstOrNull { it.value == value }

    fun fromNumberPeople(value: PeopleCount): String = value.value
    fun toNumberPeople(value: String): PeopleCount? = PeopleCount.entries.firstOrNull { it.value == value }

    fun fromColor(value: ColorFilter): String = value.value
    fun toColor(value: String): ColorFilter? = ColorFilter.entries.firstOrNull { it.value == value }

    fun fromVideo(value: CategoryFilter): String = value.value
    fun toVideo(value: String): CategoryFilter? = CategoryFilter.entries.firstOrNull { it.value == value }

    fun fromAspectRatio(value: AspectRatioFilter): String = value.value
    fun toAspectRatio(value: String): AspectRatioFilter? = AspectRatioFilter.entries.firstOrNull { it.value == value }

    fun fromShape(value: ShapeFilter): String = value.value
    fun toShape(value: String): ShapeFilter? = ShapeFilter.entries.firstOrNull { it.value == value }

    fun fromStyle(value: FilterStyle): String = value.value
    fun toStyle(value: String): FilterStyle? = FilterStyle.entries.firstOrNull { it.value == value }

    fun fromAi(value: AiGeneratedFilter): String = value.value
    fun toAi(value: String): AiGeneratedFilter? = AiGeneratedFilter.entries.firstOrNull { it.value == value }

    fun fromAiTool(value: AiToolFilter): String = value.value
    fun toAiTool(value: String): AiToolFilter? = AiToolFilter.entries.firstOrNull { it.value == value }

    fun fromTypeColors(value: ColorFilter3): String = value.value
    fun toTypeColor(value: String): ColorFilter3? = ColorFilter3.entries.firstOrNull { it.value == value }

    fun fromAgeList(values: List<AgeRange>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toAgeList(value: String?): List<AgeRange> = splitValues(value).mapNotNull { v -> AgeRange.entries.firstOrNull { it.value == v } }

    fun fromGenderList(values: List<Gender>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toGenderList(value: String?): List<Gender> = splitValues(value).mapNotNull { v -> Gender.entries.firstOrNull { it.value == v } }

    fun fromEthnicityList(values: List<Ethnicity>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toEthnicityList(value: String?): List<Ethnicity> = splitValues(value).mapNotNull { v -> Ethnicity.entries.firstOrNull { it.value == v } }

    fun fromOrientationList(values: List<Orientation>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toOrientationList(value: String?): List<Orientation> = splitValues(value).mapNotNull { v -> Orientation.entries.firstOrNull { it.value == v } }

    fun fromResolutionList(values: List<ResolutionFilter>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toResolutionList(value: String?): List<ResolutionFilter> = splitValues(value).mapNotNull { v -> ResolutionFilter.entries.firstOrNull { it.value == v } }

    fun fromFpsList(values: List<FpsFilter>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toFpsList(value: String?): List<FpsFilter> = splitValues(value).mapNotNull { v -> FpsFilter.entries.firstOrNull { it.value == v } }

    fun fromFileTypeList(values: List<FileFormat>?): String? = values?.joinToString(SEPARATOR) { it.value }
    fun toFileTypeList(value: String?): List<FileFormat> = splitValues(value).mapNotNull { v -> FileFormat.entries.firstOrNull { it.value == v } }

    fun fromFpChoice(value: FpChoice): String = value.enable.toString()
    fun toFpChoice(value: String): FpChoice = FpChoice(value.toBoolean())

    fun fromAiPrompt(value: AiPrompt): String = value.enabled.toString()
    fun toAiPrompt(value: String): AiPrompt = AiPrompt(value.toBoolean())

    fun fromQuickEdit(value: QuickEditSettings): String = value.enabled.toString()
    fun toQuickEdit(value: String): QuickEditSettings = QuickEditSettings(value.toBoolean())

    fun fromVideoLength(value: VideoLength?): String? = value?.let { "${it.min}$SEPARATOR${it.max}" }

    /** Text that is not two whole numbers reads back as no length. */
    fun toVideoLength(value: String?): VideoLength? {
        val bounds = splitValues(value).mapNotNull { it.toIntOrNull() }
        return if (bounds.size == 2) VideoLength(bounds[0], bounds[1]) else null
    }

    private fun splitValues(value: String?): List<String> =
        value?.split(SEPARATOR)?.filter { it.isNotEmpty() }.orEmpty()

    private companion object {
        const val SEPARATOR = ","
    }
}
