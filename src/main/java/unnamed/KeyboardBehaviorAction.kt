/*
 * Calls show with PreventUserInput while the focus status has focus, and dismisses the view model
 * if it is visible once focus is gone.
 */
package unnamed

suspend fun keyboardBehaviorAction(
  keyboardBehavior: FocusStatus,
  viewModel: ViewModelHolder
) {
  if (keyboardBehavior.hasFocus()) {
    viewModel.show(InputPriority.PreventUserInput)
  }
  if (viewModel.isVisible() && !keyboardBehavior.hasFocus()) {
    viewModel.dismiss()
  }
}
