/*
 * Fills the view model's extraItems with one entry per EditMode, each loaded with the current
 * time.
 */
package unnamed

class LoadPromptModesCoroutine(

    private val viewModel: VideoGeneratorViewModel

) {

    suspend fun run() {

        EditMode.entries.forEach { mode ->
            viewModel.extraItems[mode] = viewModel.analyticsTracker2.load(
                mode,
                System.currentTimeMillis()
            )
        }

    }

}
