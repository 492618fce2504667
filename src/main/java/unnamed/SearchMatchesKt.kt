package unnamed

/** Whether the key selected in [state] matches the uuid or the id of [message]. */
fun matchesQuery(state: InboxNotification, message: Creation) = when (val selection = state.target) {
    is NotificationAction.OpenCreation -> selection.creationId?.let {
        // The key is compared with the uuid and with the id's decimal string. A null key gives
        // false.
        it == message.identifier || it == message.id.toString()
    } ?: false
    else -> false
}
