package unnamed

/**
 * Holds one nullable text value, which is null until assigned.
 */
class LabelRecord : BaseViewModel() {
    var text: String? = null
}
