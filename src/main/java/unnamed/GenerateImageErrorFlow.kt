/*
 * Sends numberOfImages placeholder items with loading status "generation_error", each paired with
 * the same error; a zero or negative count sends nothing.
 */
package unnamed

class GenerateImageErrorFlow(
    private val numberOfImages: Int,
    private val error: GenerationError,
) {

    suspend operator fun invoke(flow: FlowSender<Pair<ImageGeneratedItem, GenerationError?>>) {
        repeat(numberOfImages) {
            flow.process(
                Pair(
                    ImageGeneratedItem(loadingStatus = "generation_error"),
                    error
                )
            )
        }
    }
}
