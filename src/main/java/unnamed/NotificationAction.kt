package unnamed

/** Where tapping an inbox notification leads. */
sealed class NotificationAction {
    /** A creation, inside its parent project when [parentId] is set, with its comments open if asked. */
    data class OpenCreation(val creationId: String, val parentId: String?, val openComments: Boolean) :
        NotificationAction()

    /** Any other link, opened outside the app. */
    data class OpenUrl(val url: String) : NotificationAction()
}
