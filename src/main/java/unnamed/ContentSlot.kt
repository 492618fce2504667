/*
 * Forwards each onChanged state to the content callback, which must be assigned before the first
 * change arrives.
 */
package unnamed

class ContentSlot : UiModifier.FragmentCallbackBase, ComposeMarker {

    @JvmField
    var content: ((ContentHolder) -> Unit)? = null

    constructor() : super() {
        throw NullPointerException()
    }

    constructor(marker: Int) : super()

    override fun onChanged(
        state: ContentHolder
    ) {
        content!!.invoke(state)
    }

}
