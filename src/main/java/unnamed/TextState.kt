/*
 * Holds mutable title, description and cursor fields, starting empty and zero.
 */
package unnamed

class TextState: BaseViewModel() {
    var title = ""
    var description = ""
    var cursor = 0
}
