package unnamed

/**
 * Runs a sequence of [SuspendCallbacks] against a value. For each migration whose
 * [SuspendCallbacks.updateSuspend] check is `true`, a cleanup calling [SuspendCallbacks.reset]
 * is added to the cleanup list and the value is replaced with the result of [SuspendCallbacks.update].
 *
 * @constructor Creates a runner with the given [SuspendCallbacks], applied in list order, and a list to collect applied cleanup callbacks into.
 */
internal class MigrationsRunner(
    private val migrations: List<SuspendCallbacks<Any?>>,
    private val cleanUps: MutableList<suspend () -> Unit>,
) {
    /**
     * Applies each migration in order. For every migration whose `updateSuspend(value)` resolves to true, registers its reset logic
     * and replaces the value with the result of `update(value)`.
     *
     * @param value the current value; updated in sequence as migrations are applied
     * @return the value after all applicable migrations have been applied
     */
    suspend fun run(value: Any?): Any? =
        migrations.fold(value) { value, migration ->
            if (!(migration.updateSuspend(value) as Boolean)) {
                // The check for each migration sees the output of the previous one.
                return@fold value
            }
            // The cleanup is registered before update runs, so it is recorded even if update
            // throws.
            cleanUps.add { migration.reset() }
            migration.update(value)
        }
}
