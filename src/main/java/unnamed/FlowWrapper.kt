package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FlowWrapper(val delegate: UserInfoRepository, b: Byte) {

    /**
     * Exposes the connection count, repeats dropped, typed as Flow<*>.
     */
    fun asFlow(): Flow<*> {
        return delegate
            .observeConnectionCount()
            .distinctUntilChanged()
    }
}
