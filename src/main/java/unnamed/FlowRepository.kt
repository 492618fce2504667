package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FlowRepository(
    private val apiService: FoldersApi,
    internal val database: ListFoldersUseCase,
    private val dispatcher: DispatcherProvider
) {
    /** The root folder of the folder tree (the workspace folder); null when it cannot be loaded. */
    fun fetch(): Flow<FolderItem?> = flow {
        val page = database.fetchFolders(1, FoldersApiImpl.PAGE_SIZE, null)
        emit((page as? Result2.Success)?.value?.folders?.firstOrNull { it.type == FolderType.WORKSPACE }?.toTreeFolderItem())
    }.flowOn(dispatcher.io)
}
