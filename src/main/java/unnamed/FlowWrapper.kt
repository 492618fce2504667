package unnamed

class FlowWrapper(val delegate: UserInfoRepository, b: Byte) {

    /**
     * Exposes the connection count as snapshot state, typed as Flow<*>.
     */
    fun asFlow(): Flow<*> {
        return delegate
            .observeConnectionCount()
            .asSnapshotState()
    }
}
