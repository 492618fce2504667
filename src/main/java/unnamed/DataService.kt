package unnamed

/**
 * Loads a request, saves one under a name, and submits by name with a suspending call; each
 * returns an untyped result.
 */
interface DataService {
    fun load(request: Request): Any?
    fun save(name: String, request: Request): Any?
    suspend fun submit(name: String): Any?
}
