/*
 * Builds the ordered list of filter sections from the filters currently applied. buildFilters
 * emits six entries in a fixed order: license, video type, resolution, video length, aspect ratio
 * and frame rate, and each section marks the buttons that match visibleFilters. Section titles
 * come from resources, while button labels come from provider.resources and are picked by each
 * enum entry's ordinal.
 */
package unnamed

import com.daltarel.freepik.R

class FilterSectionBuilder(
    private val resources: ResourceProvider,
    private val provider: FilterItemFactory
) {

    /**
     * A null visibleFilters yields the same six sections with nothing selected and the length
     * range at its defaults.
     */
    fun buildFilters(visibleFilters: SearchFilters?): List<Any> {
        return buildList {
            // License items are delegated to the provider, which receives the applied license or
            // null.
            add(
                FiltersButtonsGroup(
                    title = resources.getString(R.string.title_license, *emptyArray<Any>()),
                    iconRes = R.drawable.ic_premium,
                    state = FilterSectionState.NONE,
                    items = provider.licenseItems(visibleFilters?.license)
                )
            )

            // Video type is a single choice: at most one button, the one equal to
            // selectedVideoType, is selected, and none when it is null.
            val selectedVideoType = visibleFilters?.videoType
            add(
                FiltersButtonsGroup(
                    title = resources.getString(R.string.title_video_type),
                    iconRes = R.drawable.ic_type,
                    state = FilterSectionState.NONE,
                    items = VideoType.entries.map { videoType ->
                        val isSelected = videoType == selectedVideoType
                        val icon = iconResOf(videoType)
                        // Labels are matched to ordinals, not entries, so reordering VideoType
                        // changes which label an entry gets, and a third entry would throw
                        // NoWhenBranchMatchedException while the list is built.
                        val title = when (videoType.ordinal) {
                            0 -> provider.resources.getString(R.string.filter_video_type_footage)
                            1 -> provider.resources.getString(R.string.filter_video_type_motion_graphics)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        FilterButton(title, icon, 0, isSelected)
                    }.toList()
                )
            )

            // Resolution allows several choices: each button is selected when the collection
            // contains its entry, e.g. a collection holding only the entry at ordinal 1 selects
            // just the button labelled filter_resolution_full_hd, and a null collection selects
            // none.
            val selectedResolutions = visibleFilters?.resolution
            add(
                FiltersButtonsGroup(
                    title = resources.getString(R.string.title_resolution),
                    iconRes = R.drawable.ic_video_file,
                    state = FilterSectionState.NONE,
                    items = VideoResolution.entries.map { resolution ->
                        val isContained = selectedResolutions?.contains(resolution)
                        val icon = iconResOf(resolution)
                        val title = when (resolution.ordinal) {
                            0 -> provider.resources.getString(R.string.filter_resolution_hd)
                            1 -> provider.resources.getString(R.string.filter_resolution_full_hd)
                            2 -> provider.resources.getString(R.string.filter_resolution_4k)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        FilterButton(title, icon, 0, isContained ?: false)
                    }.toList()
                )
            )

            // When no range is stored, the item spans 0 to 120.
            val videoLength = visibleFilters?.videoLength
            add(
                VideoLengthFilterItem(
                    title = resources.getString(R.string.title_video_length),
                    min = videoLength?.min ?: 0,
                    max = videoLength?.max ?: 120
                )
            )

            // Aspect ratio is a single choice like video type, compared by equality.
            val selectedAspectRatio = visibleFilters?.aspectRatio
            add(
                FiltersButtonsGroup(
                    title = resources.getString(R.string.title_aspect_ratio),
                    iconRes = R.drawable.ic_aspect_ratio,
                    state = FilterSectionState.NONE,
                    items = AspectRatio.entries.map { aspectRatio ->
                        val isSelected = selectedAspectRatio == aspectRatio
                        val icon = iconResOf(aspectRatio)
                        val title = when (aspectRatio.ordinal) {
                            0 -> provider.resources.getString(R.string.filter_aspect_ratio_16_9)
                            1 -> provider.resources.getString(R.string.filter_aspect_ratio_9_16)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        FilterButton(title, icon, 0, isSelected)
                    }.toList()
                )
            )

            // Frame rate is a multiple choice like resolution; its when covers five ordinals, so a
            // sixth FrameRate entry would throw here.
            val selectedFrameRates = visibleFilters?.fps
            add(
                FiltersButtonsGroup(
                    title = resources.getString(R.string.title_fps),
                    iconRes = R.drawable.ic_fps,
                    state = FilterSectionState.NONE,
                    items = FrameRate.entries.map { frameRate ->
                        val isContained = selectedFrameRates?.contains(frameRate)
                        val icon = iconResOf(frameRate)
                        val title = when (frameRate.ordinal) {
                            0 -> provider.resources.getString(R.string.filter_fps_24)
                            1 -> provider.resources.getString(R.string.filter_fps_25)
                            2 -> provider.resources.getString(R.string.filter_fps_30)
                            3 -> provider.resources.getString(R.string.filter_fps_60)
                            4 -> provider.resources.getString(R.string.filter_fps_gt60)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        FilterButton(title, icon, 0, isContained ?: false)
                    }.toList()
                )
            )
        }
    }

}
