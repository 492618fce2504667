/*
 * Emits an OpenCreationDetail navigation effect for the given creation through the view model's
 * events.
 */
package unnamed

suspend fun StyleDetailFragmentViewModel.emitOpenCreationDetail(creation: Creation): Unit {
  events.emit(StyleDetailFragmentViewModel.NavigationEffect.OpenCreationDetail(creation))
}
