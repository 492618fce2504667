package unnamed

/**
 * Activa o desactiva el modo ilimitado.
 */
class SetUnlimitedModeEnabledContinuation(
    private val statusSync: StatusSyncer
) {

    /**
     * @param enabled true → activa modo ilimitado
     *                false → desactiva modo ilimitado
     */
    suspend operator fun invoke(enabled: Boolean) {
        // The flag is passed straight through. The current mode is not checked here.
        statusSync(enabled)
    }
}
