/*
 * Holds two read-only strings, title and message, that are fixed when the view model is
 * constructed.
 */
package unnamed

class VideoDetailActivityViewModel : BaseViewModel() {
    val title: String = ""
    val message: String = ""
}
