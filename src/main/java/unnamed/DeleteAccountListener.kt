package unnamed

/** What the delete-account row of the profile menu tells its screen when it is tapped. */
fun interface DeleteAccountListener {
    fun toInformation()
}
