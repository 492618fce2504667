package unnamed

class ScreenState {
    /**
     * Both holders start null. The action takes a ValueHolder3 and returns a Boolean.
     */
    val actionState: StateHolder<((ValueHolder3)-> Boolean)?> = StateHolder(null)
    val contentState = StateHolder<ValueHolder3?>(null)
}
