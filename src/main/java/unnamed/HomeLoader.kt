package unnamed

/** A graph binding: reloads the data the projects home shows. */
interface HomeLoader {
    suspend fun load()
}
