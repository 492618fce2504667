/*
 * Holds one immutable set of search filters and carries it across Android Parcels. Each filter is
 * either nullable, a list where empty means unset, or a small settings object with an on flag, and
 * countActiveFilters turns that state into a single number. writeToParcel lays the fields out in a
 * fixed order, and SearchFiltersCreator.createFromParcel reads them back in that same order before
 * calling the primary constructor by position. The writer, the reader and the constructor's
 * parameter order must therefore change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, two instances with equal fields compare equal, and copy() is the way to change
 * one filter while keeping the rest.
 */
data class SearchFilters(
    val sortsBy: SortOrder = SortOrder.Relevant,
    val license: LicenseFilter? = null,
    val iconLicense: FileTypeFilter? = null,
    val people: PeopleFilter? = null,
    val age: List<AgeRange> = emptyList(),
    val gender: List<Gender> = emptyList(),
    val ethnicity: List<Ethnicity> = emptyList(),
    val numberPeople: PeopleCount? = null,
    val fpChoice: FpChoice = FpChoice(false),
    val color: ColorFilter? = null,
    val orientation: List<Orientation> = emptyList(),
    val resolution: List<ResolutionFilter> = emptyList(),
    val videoType: CategoryFilter? = null,
    val videoLength: VideoLength = VideoLength(0),
    val fps: List<FpsFilter> = emptyList(),
    val aspectRatio: AspectRatioFilter? = null,
    val fileType: List<FileFormat> = emptyList(),
    val shape: ShapeFilter? = null,
    val colorTypes: ColorFilter3? = null,
    val style: FilterStyle? = null,
    val ai: AiGeneratedFilter? = null,
    val aiTool: AiToolFilter? = null,
    val aiPrompt: AiPrompt = AiPrompt(false),
    val quickEdit: QuickEditSettings = QuickEditSettings(false),
    val authorId: Int? = null,
    val excludeAuthor: List<Int>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilters> = SearchFiltersCreator()
    }

    // Counts the filters that differ from their defaults; sortsBy, authorId and excludeAuthor are not counted.
    fun countActiveFilters(): Int {
        // Each filter adds at most one, however many entries it holds, so the result ranges from 0
        // to 23. Example: age with two ranges, gender empty and videoLength 0..60 gives 2, one for
        // age and one because max is not 120.
        var count = 0
        if (license != null) count++
        if (iconLicense != null) count++
        if (people != null) count++
        if (age.isNotEmpty()) count++
        if (gender.isNotEmpty()) count++
        if (ethnicity.isNotEmpty()) count++
        if (numberPeople != null) count++
        if (fpChoice.enable) count++
        if (color != null) count++
        if (orientation.isNotEmpty()) count++
        if (resolution.isNotEmpty()) count++
        if (videoType != null) count++
        // The default video length range is 0..120.
        if (videoLength.min != 0 || videoLength.max != 120) count++
        if (fps.isNotEmpty()) count++
        if (aspectRatio != null) count++
        if (fileType.isNotEmpty()) count++
        if (shape != null) count++
        if (colorTypes != null) count++
        if (style != null) count++
        if (ai != null) count++
        if (aiTool != null) count++
        if (aiPrompt.enabled) count++
        if (quickEdit.enabled) count++
        return count

    }

    override fun describeContents(): Int {
        // Reports no special content flags for this object.
        return 0
    }

    /**
     * Layout rules: a nullable object is an int flag (0 absent, 1 present) followed by the object
     * only when present, and a list is its size followed by each element. sortsBy is written with
     * no flag because it is never null. Example: license null and iconLicense set write 0, then 1
     * and iconLicense's own data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        sortsBy.writeToParcel(out, flags)
        if (license == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            license.writeToParcel(out, flags)
        }
        if (iconLicense == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            iconLicense.writeToParcel(out, flags)
        }
        if (people == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            people.writeToParcel(out, flags)
        }
        out.writeInt(age.size)
        age.forEach { it.writeToParcel(out, flags) }
        out.writeInt(gender.size)
        gender.forEach { it.writeToParcel(out, flags) }
        out.writeInt(ethnicity.size)
        ethnicity.forEach { it.writeToParcel(out, flags) }
        if (numberPeople == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            numberPeople.writeToParcel(out, flags)
        }
        // Only the enable flag of fpChoice is written, as 1 or 0, rather than through a
        // writeToParcel call of its own.
        out.writeInt(if (fpChoice.enable) 1 else 0)
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            color.writeToParcel(out, flags)
        }
        out.writeInt(orientation.size)
        orientation.forEach { it.writeToParcel(out, flags) }
        out.writeInt(resolution.size)
        resolution.forEach { it.writeToParcel(out, flags) }
        if (videoType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            videoType.writeToParcel(out, flags)
        }
        // videoLength is written directly, with no presence flag, because the field is never null.
        videoLength.writeToParcel(out, flags)
        out.writeInt(fps.size)
        fps.forEach { it.writeToParcel(out, flags) }
        if (aspectRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aspectRatio.writeToParcel(out, flags)
        }
        out.writeInt(fileType.size)
        fileType.forEach { it.writeToParcel(out, flags) }
        if (shape == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shape.writeToParcel(out, flags)
        }
        if (colorTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            colorTypes.writeToParcel(out, flags)
        }
        if (style == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            style.writeToParcel(out, flags)
        }
        if (ai == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ai.writeToParcel(out, flags)
        }
        if (aiTool == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aiTool.writeToParcel(out, flags)
        }
        // As with fpChoice, aiPrompt and quickEdit each contribute only their enabled flag, as a
        // single int.
        out.writeInt(if (aiPrompt.enabled) 1 else 0)
        out.writeInt(if (quickEdit.enabled) 1 else 0)
        if (this.authorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The id follows the flag as a plain int, so a null authorId and an authorId of 0 are
            // told apart only by the flag.
            out.writeInt(authorId)
        }
        if (this.excludeAuthor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // When excludeAuthor is present it carries two leading ints: the presence flag and
            // then the count. Example: [5, 9] writes 1, 2, 5, 9, null writes just 0, and an empty
            // list writes 1, 0.
            out.writeInt(excludeAuthor.size)
            excludeAuthor.forEach { out.writeInt(it) }
        }

    }


    /**
     * Rebuilds a SearchFilters by reading the stream in exactly the order writeToParcel produced
     * it. Reading any field out of turn would shift every later read onto the wrong values.
     */
    class SearchFiltersCreator : Parcelable.Creator<SearchFilters> {
        override fun createFromParcel(parcel: Parcel): SearchFilters {
            val sortsBy = SortOrder.CREATOR.createFromParcel(parcel)
            var license: LicenseFilter? = null
            // Any nonzero flag counts as present, so the reader accepts more than the 1 the writer
            // uses.
            if (parcel.readInt() != 0) {
                license = LicenseFilter.CREATOR.createFromParcel(parcel)
            }
            var iconLicense: FileTypeFilter? = null
            if (parcel.readInt() != 0) {
                iconLicense = FileTypeFilter.CREATOR.createFromParcel(parcel)
            }
            var people: PeopleFilter? = null
            if (parcel.readInt() != 0) {
                people = PeopleFilter.CREATOR.createFromParcel(parcel)
            }
            val ageSize = parcel.readInt()
            // The size read here becomes the initial ArrayList capacity, so a negative value makes
            // the constructor throw IllegalArgumentException. A size of zero yields an empty list
            // and reads no elements.
            val age = ArrayList<AgeRange>(ageSize)
            for (i in 0 until ageSize) {
                age.add(AgeRange.CREATOR.createFromParcel(parcel))
            }
            val genderSize = parcel.readInt()
            val gender = ArrayList<Gender>(genderSize)
            for (i in 0 until genderSize) {
                gender.add(Gender.CREATOR.createFromParcel(parcel))
            }
            val ethnicitySize = parcel.readInt()
            val ethnicity = ArrayList<Ethnicity>(ethnicitySize)
            for (i in 0 until ethnicitySize) {
                ethnicity.add(Ethnicity.CREATOR.createFromParcel(parcel))
            }
            var numberPeople: PeopleCount? = null
            if (parcel.readInt() != 0) {
                numberPeople = PeopleCount.CREATOR.createFromParcel(parcel)
            }
            // fpChoice has no presence flag in front of it; its own CREATOR reads from this exact
            // position in the stream.
            val fpChoice =
                FpChoice.CREATOR.createFromParcel(parcel)
            var color: ColorFilter? = null
            if (parcel.readInt() != 0) {
                color = ColorFilter.CREATOR.createFromParcel(parcel)
            }
            val orientationSize = parcel.readInt()
            val orientation = ArrayList<Orientation>(orientationSize)
            for (i in 0 until orientationSize) {
                orientation.add(Orientation.CREATOR.createFromParcel(parcel))
            }
            val resolutionSize = parcel.readInt()
            val resolution = ArrayList<ResolutionFilter>(resolutionSize)
            for (i in 0 until resolutionSize) {
                resolution.add(ResolutionFilter.CREATOR.createFromParcel(parcel))
            }
            var videoType: CategoryFilter? = null
            if (parcel.readInt() != 0) {
                videoType = CategoryFilter.CREATOR.createFromParcel(parcel)
            }
            // videoLength, like sortsBy, is always rebuilt, so the result never holds a null here.
            val videoLength =
                VideoLength.CREATOR.createFromParcel(parcel)
            val fpsSize = parcel.readInt()
            val fps = ArrayList<FpsFilter>(fpsSize)
            for (i in 0 until fpsSize) {
                fps.add(FpsFilter.CREATOR.createFromParcel(parcel))
            }
            var aspectRatio: AspectRatioFilter? = null
            if (parcel.readInt() != 0) {
                aspectRatio = AspectRatioFilter.CREATOR.createFromParcel(parcel)
            }
            val fileTypeSize = parcel.readInt()
            val fileType = ArrayList<FileFormat>(fileTypeSize)
            for (i in 0 until fileTypeSize) {
                fileType.add(FileFormat.CREATOR.createFromParcel(parcel))
            }
            var shape: ShapeFilter? = null
            if (parcel.readInt() != 0) {
                shape = ShapeFilter.CREATOR.createFromParcel(parcel)
            }
            var colorTypes: ColorFilter3? = null
            if (parcel.readInt() != 0) {
                colorTypes = ColorFilter3.CREATOR.createFromParcel(parcel)
            }
            var style: FilterStyle? = null
            if (parcel.readInt() != 0) {
                style = FilterStyle.CREATOR.createFromParcel(parcel)
            }
            var ai: AiGeneratedFilter? = null
            if (parcel.readInt() != 0) {
                ai = AiGeneratedFilter.CREATOR.createFromParcel(parcel)
            }
            var aiTool : AiToolFilter? = null
            if(parcel.readInt() != 0) {
                aiTool = AiToolFilter.CREATOR.createFromParcel(parcel)
            }
            // aiPrompt and quickEdit, like fpChoice, are read through their own CREATORs with no
            // presence flag in front.
            val aiPrompt = AiPrompt.CREATOR.createFromParcel(parcel)
            val quickEdit = QuickEditSettings.CREATOR.createFromParcel(parcel)
            var authorId: Int? = null
            if (parcel.readInt() != 0) {
                authorId = parcel.readInt()
            }
            var excludeAuthor: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                excludeAuthor = ArrayList(size)
                // 1..size runs size times and is empty for size 0, so an empty excluded list
                // round-trips as an empty list, not as null.
                for (i in 1..size) {
                    excludeAuthor.add(parcel.readInt())
                }
            }

            // Arguments are passed by position, so their order must match the primary
            // constructor's parameter list. The compiler catches a swap only when the two types
            // differ.
            return SearchFilters(
                sortsBy,
                license,
                iconLicense,
                people,
                age,
                gender,
                ethnicity,
                numberPeople,
                fpChoice,
                color,
                orientation,
                resolution,
                videoType,
                videoLength,
                fps,
                aspectRatio,
                fileType,
                shape,
                colorTypes,
                style,
                ai,
                aiTool,
                aiPrompt,
                quickEdit,
                authorId,
                excludeAuthor
            )
        }

        override fun newArray(size: Int): Array<SearchFilters?> {
            // Returns an array of the requested length with every slot null.
            return arrayOfNulls(size)
        }
    }
}
