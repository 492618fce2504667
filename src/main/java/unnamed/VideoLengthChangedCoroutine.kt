/*
 * Replaces the view model's video length filter with min and max, then refreshes its filter list.
 */
package unnamed

internal class VideoLengthChangedCoroutine(
    private val viewModel: FiltersViewModel,
    private val min: Int,
    private val max: Int
) {
    fun run() {
        viewModel.filters = viewModel.filters.copy(videoLength = VideoLength(min, max))
        viewModel.updateFiltersList()
    }
}
