package unnamed

/** A creation as the projects home acts on it: its id and the workflow app it came from. */
data class CreationModel(
    val creationId: Long,
    val appWorkflow: AppWorkflow? = null,
)
