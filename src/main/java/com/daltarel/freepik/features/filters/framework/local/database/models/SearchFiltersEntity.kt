/*
 * Holds one complete set of search filter choices as a single record. Most single-choice fields
 * are nullable. Age, gender, ethnicity and fileType are non-null lists, while orientations,
 * resolution and fps are nullable lists, so for those three an empty list and null are distinct
 * values. The fpChoice, aiPrompt and quickEdit fields are always required.
 */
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
import unnamed.FilterStyle
import unnamed.FileTypeFilter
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

class SearchFiltersEntity(
    val id: Int = UNIQUE_ID,

    val sort: SortOrder?,
    val license: LicenseFilter?,
    val iconLicense: FileTypeFilter?,
    val people: PeopleFilter?,
    val age: List<AgeRange>,
    val gender: List<Gender>,
    val ethnicity: List<Ethnicity>,
    val numberPeople: PeopleCount?,

    val fpChoice: FpChoice,
    val color: ColorFilter?,

    val orientations: List<Orientation>?,

    val resolution: List<ResolutionFilter>?,

    val fps: List<FpsFilter>?,
    val videoType: CategoryFilter?,
    val videoLength: VideoLength?,
    val aspectRatio: AspectRatioFilter?,

    val fileType: List<FileFormat>,

    val shape: ShapeFilter?,
    val style: FilterStyle?,
    val colorTypes: ColorFilter3?,

    val ai: AiGeneratedFilter?,
    val aiTool: AiToolFilter?,
    val aiPrompt: AiPrompt,

    val quickEdit: QuickEditSettings,
) {
    companion object {
        /**
         * Same string that the filters database implementation observes and clears.
         */
        const val FILTERS_TABLE = "search_filters"
        /**
         * Default for id, so every instance built without an explicit id shares key 1.
         */
        const val UNIQUE_ID = 1
    }
}
