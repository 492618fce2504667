package unnamed

/** Parses [data] and stores the result in the view model's state. */
class HandleDownloadsCountContinuation2(
    private val owner: SketchFragmentViewModel,
    private val data: String
) {
    suspend operator fun invoke() {
        val mn = owner.downloadsParser.parse(data)
        val g = owner.uiState
        var value: Any?
        do {
            value = g.value
        } while (!g.compareAndSet(value, (value as SketchFragmentViewModel.UiState).copy(granularConsents = mn)))
    }
}
