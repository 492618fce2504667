package unnamed

/** Whether the key selected in [state] matches the uuid or the id of [message]. */
fun matchesQuery(state: InboxState, message: Result2) = when (val selection = state.selection) {
    is Selection.ByKey -> selection.key?.let {
        // The key is compared with the uuid and with the id's decimal string. A null key gives
        // false.
        it == message.uuid || it == message.id.toString()
    } ?: false
    else -> false
}
