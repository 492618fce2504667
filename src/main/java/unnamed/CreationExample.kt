package unnamed

/** An example creation offered by a workflow app input. */
data class CreationExample(
    @JvmField val thumbnailUrl: String,
    @JvmField val label: String?,
    @JvmField val creationIdentifier: String?,
)
