/*
 * When run, sends a SearchCreation event carrying screenName to the fragment's view model, which
 * is read at run time.
 */
package unnamed

class EventDispatchRunnable(
    @JvmField val viewModel: FolderContentFragment,
    @JvmField val screenName: String,
) : Runnable {
    override fun run() {
        val vm = viewModel.viewModel
        vm.handleEvent(FolderViewModel.FolderEvent.SearchCreation(screenName))
    }
}
