/*
 * Exposes state, event and error streams; execute always runs prepare before applyAction.
 */
package unnamed

interface StepProcessor {

    val stateFlow: ValueStream

    val eventFlow: ValueStream

    val errorFlow: ValueStream

    suspend fun execute(walletEntity: TokenEntity) {
        prepare()
        applyAction(walletEntity)
    }

    suspend fun prepare()

    suspend fun loadState()

    suspend fun applyAction(walletEntity: TokenEntity)

    suspend fun requestByKey(key: String)
}
