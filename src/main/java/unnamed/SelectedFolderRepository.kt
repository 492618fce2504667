package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.room.EntityInsertAdapter

class SelectedFolderRepository(private val database: WorkDatabase2) : SuspendingCollector {

    private val __insertAdapterOfSelectedFolderEntity: EntityInsertAdapter<SelectedFolderEntity> =
        SelectedFolderInsertAdapter()

    override suspend fun refresh() {
        executeSuspending(
            database = database,
            isReadOnly = false,
            inTransaction = true,
            block = ConnectionBlock(0),
        )
    }

    override fun observeSelected(): Flow<Any> {
        // Emits again whenever the selected_folder table changes.
        return createTableObservable(
            database = database,
            inTransaction = false,
            tableNames = arrayOf(
                "selected_folder",
            ),
            mapper = FieldReader(19),
        )
    }

    override suspend fun save(folder: SelectedFolderEntity) {
        // The insert adapter uses INSERT OR REPLACE, so saving an existing id overwrites that row.
        execute(database) { _connection ->
            __insertAdapterOfSelectedFolderEntity.insert(
                _connection = _connection,
                param = folder,
            )
        }
    }

    /**
     * Runs as a write transaction, so a failure partway leaves no partial change.
     */
    override suspend fun update(folder: SelectedFolderEntity) {
        executeSuspending(
            database = database,
            isReadOnly = false,
            inTransaction = true,
            block = BoundConnectionBlock(this, folder, 16),
        )
    }

    /**
     * Read-only and outside a transaction.
     */
    override suspend fun load() = executeSuspending(
        database = database,
        isReadOnly = true,
        inTransaction = false,
        block = PropertyGetter2(25),
    )
}
