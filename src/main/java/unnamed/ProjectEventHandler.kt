package unnamed

/** What a project tile reports: a tap on its image and a tap on its delete icon. */
interface ProjectEventHandler {
    fun onResourceClick(item: ProjectView)

    fun onDeleteClick(item: ProjectView)
}
