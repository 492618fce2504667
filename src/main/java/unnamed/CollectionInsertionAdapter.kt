/*
 * Writes CollectionEntity rows into user_collections_table. createQuery supplies an INSERT OR
 * REPLACE statement with 13 placeholders, and bind fills them from one entity. Room's
 * EntityInsertAdapter calls both for every entity it inserts.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Adaptador de inserción (INSERT OR REPLACE) para la tabla user_collections_table.
 */
class CollectionInsertionAdapter : EntityInsertAdapter<CollectionEntity>() {

    /**
     * Binds the 13 columns in the order listed by createQuery(). Changing one order without the
     * other puts values in the wrong columns; for example, entity.type goes to placeholder 7,
     * `type`.
     */
    override fun bind(_stmt: SQLiteStatement, entity: CollectionEntity) {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, entity.id.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, entity.name)
        _argIndex = 3
        _stmt.bindText(_argIndex, entity.description)
        _argIndex = 4
        _stmt.bindText(_argIndex, entity.preview1)
        _argIndex = 5
        _stmt.bindText(_argIndex, entity.preview2)
        _argIndex = 6
        _stmt.bindText(_argIndex, entity.preview3)
        _argIndex = 7
        _stmt.bindText(_argIndex, entity.type)
        _argIndex = 8
        _stmt.bindLong(_argIndex, entity.elements.toLong())
        _argIndex = 9
        _stmt.bindText(_argIndex, entity.shareLink)
        _argIndex = 10
        _stmt.bindText(_argIndex, entity.ownershipLabel)
        _argIndex = 11
        // Booleans are stored as 1 or 0. The read in UserCollectionsRepository.all turns any
        // nonzero value back into true.
        val _tmp: Int = if (entity.isPremium) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 12
        val _tmp_1: Int = if (entity.hasResourceInCollection) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 13
        val _tmp_2 = entity.createdAt
        // createdAt is stored as Date.time, in milliseconds since the epoch; for example, a Date
        // of 1000 ms binds 1000. A null date binds SQL NULL rather than a number.
        val _tmp_3: Long? = _tmp_2?.time
        if (_tmp_3 == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindLong(_argIndex, _tmp_3)
        }
    }

    /**
     * With OR REPLACE, a row that clashes with an existing one on a unique key replaces that row
     * instead of failing the insert.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `user_collections_table` (`id`,`name`,`description`,`preview1`,`preview2`,`preview3`,`type`,`elements`,`shareLink`,`ownershipLabel`,`isPremium`,`hasResourceInCollection`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
