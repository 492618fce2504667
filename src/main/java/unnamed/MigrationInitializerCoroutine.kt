package unnamed

/**
 * Runs the given [migrations] through [DataMigrationInitializer] with the initializer's
 * [InitializerApi].
 */
class MigrationInitializerCoroutine<T>(
    private val migrations: List<DataMigration<T>>
) : suspend (InitializerApi<T>) -> Unit {

    /**
     * Suspends until the migrations finish, and any exception they throw reaches the caller.
     */
    override suspend fun invoke(api: InitializerApi<T>) {
        DataMigrationInitializer.runMigrations(migrations, api)
    }
}
