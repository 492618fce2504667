/*
 * Reads and writes user_collections_table through Room. Every write runs in performSuspending on a
 * writable connection inside a transaction. Inserts go through the shared
 * CollectionInsertionAdapter, while deletes and updates prepare, bind, step and close their own
 * statement. The all property wraps a SELECT in a flow that Room re-runs whenever this table
 * changes, so every write here produces a fresh list for its collectors.
 */
package unnamed

import java.util.ArrayList
import java.util.Date
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Acceso a la tabla user_collections_table de la base de datos.
 */
class UserCollectionsRepository(val database: RoomDatabase) :
    ModelDataSource {
    /**
     * A single adapter serves both insert methods, so a single entity and a list are written with
     * the same columns and replace rules.
     */
    val __insertionAdapterOfCollectionEntity = CollectionInsertionAdapter()

    /**
     * Inserta una lista de colecciones en la base de datos.
     *
     * @param collectionEntity La lista de colecciones a insertar.
     */
    override suspend fun insertCollections(collectionEntity: ArrayList<CollectionEntity>) {
        // The arguments false and true request a write connection inside one transaction, so the
        // list is inserted as a whole. An empty list inserts nothing.
        performSuspending(database, false, true) { __db: SQLiteConnection ->
            __insertionAdapterOfCollectionEntity.insert(__db, collectionEntity)
            // The block's result is not used, and null satisfies its return type.
            null
        }
    }

    /**
     * Elimina una colección de la base de datos por su ID.
     *
     * @param id El ID de la colección a eliminar.
     */
    override suspend fun deleteCollectionById(id: Int) {
        // Deleting an id that has no row changes nothing and raises no error.
        performSuspending(database, false, true) { __db: SQLiteConnection ->
            val _stmt: SQLiteStatement = __db.prepare(
                "DELETE FROM user_collections_table WHERE id = ?",
            )
            // The finally block closes the statement even when binding or stepping throws.
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, id.toLong())
                // A single step runs the DELETE. Its result is ignored because a DELETE returns no
                // rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
    }

    /**
     * Elimina todas las colecciones de la base de datos.
     */
    override suspend fun deleteAllCollections() {
        performSuspending(database, false, true) { __db: SQLiteConnection ->
            val _stmt: SQLiteStatement = __db.prepare("DELETE FROM user_collections_table")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
    }

    override suspend fun insertCollection(collectionEntity: CollectionEntity) {
        // Takes the same OR REPLACE path as insertCollections, so saving an entity whose key
        // already exists overwrites all 13 columns, including createdAt.
        performSuspending(database, false, true) { __db: SQLiteConnection ->
            __insertionAdapterOfCollectionEntity.insert(__db, collectionEntity)
            null
        }
    }

    override suspend fun updateCollection(
        id: Int,
        name: String,
        description: String,
        preview1: String,
    ) {
        // Only name, description and preview1 change, and the other columns keep their values. An
        // id with no row updates nothing.
        performSuspending(database, false, true) { __db: SQLiteConnection ->
            val _stmt: SQLiteStatement = __db.prepare(
                "UPDATE user_collections_table SET name = ?, description = ?, preview1 = ? WHERE id = ?",
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, name)
                _argIndex = 2
                _stmt.bindText(_argIndex, description)
                _argIndex = 3
                _stmt.bindText(_argIndex, preview1)
                _argIndex = 4
                // The id binds last because its placeholder, in the WHERE clause, comes fourth in
                // the SQL text.
                _stmt.bindLong(_argIndex, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
    }

    override val all: Flow<List<CollectionEntity>>
        get() {
            // Listing the table makes Room re-run this block and emit a new list after any insert,
            // delete or update on it. The false argument means the read is not wrapped in a
            // transaction.
            return createFlow(database, false, arrayOf<String>("user_collections_table")) { __db: SQLiteConnection ->
                val _sql = "SELECT * FROM user_collections_table"
                val _stmt: SQLiteStatement = __db.prepare(_sql)
                try {
                    // Column positions are looked up by name on each run, so SELECT * is mapped
                    // correctly whatever the table's column order.
                    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
                    val _columnIndexOfDescription: Int = getColumnIndex(_stmt, "description")
                    val _columnIndexOfPreview1: Int = getColumnIndex(_stmt, "preview1")
                    val _columnIndexOfPreview2: Int = getColumnIndex(_stmt, "preview2")
                    val _columnIndexOfPreview3: Int = getColumnIndex(_stmt, "preview3")
                    val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
                    val _columnIndexOfElements: Int = getColumnIndex(_stmt, "elements")
                    val _columnIndexOfShareLink: Int = getColumnIndex(_stmt, "shareLink")
                    val _columnIndexOfOwnershipLabel: Int =
                        getColumnIndex(_stmt, "ownershipLabel")
                    val _columnIndexOfIsPremium: Int = getColumnIndex(_stmt, "isPremium")
                    val _columnIndexOfHasResourceInCollection: Int =
                        getColumnIndex(_stmt, "hasResourceInCollection")
                    val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "createdAt")
                    val _result: MutableList<CollectionEntity> = ArrayList<CollectionEntity>()
                    // Each step moves to the next row and returns false after the last one, so an
                    // empty table gives an empty list.
                    while (_stmt.step()) {
                        val _item: CollectionEntity
                        val _tmpId: Int
                        // Integers are read as Long and narrowed to Int, reversing the widening
                        // done in bind.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpDescription: String
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpPreview1: String
                        _tmpPreview1 = _stmt.getText(_columnIndexOfPreview1)
                        val _tmpPreview2: String
                        _tmpPreview2 = _stmt.getText(_columnIndexOfPreview2)
                        val _tmpPreview3: String
                        _tmpPreview3 = _stmt.getText(_columnIndexOfPreview3)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpElements: Int
                        _tmpElements = _stmt.getLong(_columnIndexOfElements).toInt()
                        val _tmpShareLink: String
                        _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
                        val _tmpOwnershipLabel: String
                        _tmpOwnershipLabel = _stmt.getText(_columnIndexOfOwnershipLabel)
                        val _tmpIsPremium: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                        // Any nonzero value counts as true, matching the 1 or 0 that the adapter
                        // writes.
                        _tmpIsPremium = _tmp != 0
                        val _tmpHasResourceInCollection: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfHasResourceInCollection).toInt()
                        _tmpHasResourceInCollection = _tmp_1 != 0
                        val _tmpCreatedAt: Date?
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                        }
                        // Milliseconds become a Date again; for example, 1000 gives one second
                        // after the epoch.
                        _tmpCreatedAt = _tmp_2?.let { Date(it) }
                        _item = CollectionEntity(
                            _tmpId,
                            _tmpName,
                            _tmpDescription,
                            _tmpPreview1,
                            _tmpPreview2,
                            _tmpPreview3,
                            _tmpType,
                            _tmpElements,
                            _tmpShareLink,
                            _tmpOwnershipLabel,
                            _tmpIsPremium,
                            _tmpHasResourceInCollection,
                            _tmpCreatedAt,
                        )
                        _result.add(_item)
                    }
                    // The completed list is the value that this run of the flow emits.
                    return@createFlow _result
                } finally {
                    _stmt.close()
                }
            }
        }
}
