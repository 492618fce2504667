package unnamed

/** Turns a community creation into the list item the creation detail screen is opened with. */
class CommunityCreationsPresenter {
    fun toFinishedItem(creation: Creation): CreationView = creation.toView()
}
