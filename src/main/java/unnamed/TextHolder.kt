/*
 * Holds one nullable text value on a view model, initially null.
 */
package unnamed

class TextHolder: BaseViewModel() {
    private var _text: String? = null

    var text: String?
        get() = _text
        set(value) {
            _text = value
        }
}
