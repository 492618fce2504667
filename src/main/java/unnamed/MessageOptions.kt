package unnamed

/**
 * Data class for configure messages options
 */
data class MessageOptions(
    val message: String,
    val type: MessageType,
    val component: MessageComponent,
    val position: MessagePosition = MessagePosition.TOP,
    val duration: Long? = null,
    val marginVertical: Int = 0,
    val dismissOnTouch: Boolean = true,
) {
    // The horizontal margin is always zero
    override fun toString(): String =
        "MessageOptions(message=$message, type=$type, component=$component, position=$position, " +
            "duration=$duration, marginHorizontal=0, marginVertical=$marginVertical, dismissOnTouch=$dismissOnTouch)"
}
