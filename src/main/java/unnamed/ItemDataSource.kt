/*
 * Data source contract: a serializer accessor plus suspending send and load.
 */
package unnamed

interface ItemDataSource<T> : BaseDataSource {

    fun flow(): DataStoreSerializer

    suspend fun send(writeData: ReadDataSuspendFunction)

    suspend fun load(readData: DataStoreWriteLambda): Boolean?

}
