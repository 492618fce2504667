/*
 * Binds the fields of a SelectedFolderEntity to the 14 placeholders of an insert into
 * selected_folder. The binding follows the same column order that the query lists. Because the
 * query is insert-or-replace, a row with a conflicting key is overwritten instead of rejected.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SelectedFolderInsertAdapter : EntityInsertAdapter<SelectedFolderEntity>() {
    override fun bind(db: SQLiteStatement, entity: SelectedFolderEntity) {
        db.bindLong(1, entity.id)
        db.bindText(2, entity.name)
        db.bindText(3, entity.reference)
        db.bindLong(4, entity.userId)
        val _tmpParentId: Long? = entity.parentId
        // Nullable fields bind an explicit SQL NULL. Only parentId, parentReference and deletedAt
        // are nullable here.
        if (_tmpParentId == null) {
            db.bindNull(5)
        } else {
            db.bindLong(5, _tmpParentId)
        }
        val _tmpParentReference: String? = entity.parentReference
        if (_tmpParentReference == null) {
            db.bindNull(6)
        } else {
            db.bindText(6, _tmpParentReference)
        }
        db.bindText(7, entity.createdAt)
        db.bindText(8, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            db.bindNull(9)
        } else {
            db.bindText(9, _tmpDeletedAt)
        }
        // Booleans are stored as integers, so a true isPublic binds 1 and a false one binds 0.
        val _tmp: Int = if (entity.isPublic) 1 else 0
        db.bindLong(10, _tmp.toLong())
        // The Int counts are widened to Long because bindLong is the only integer binder.
        db.bindLong(11, entity.totalFiles.toLong())
        db.bindLong(12, entity.totalFolders.toLong())
        db.bindText(13, entity.type)
        val _tmp_1: Int = if (entity.shared) 1 else 0
        db.bindLong(14, _tmp_1.toLong())
    }

    /**
     * The placeholder order must match the bind indices above. Moving a column in one place but
     * not the other writes values into the wrong columns.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `selected_folder` (`id`,`name`,`reference`,`userId`,`parentId`,`parentReference`,`createdAt`,`updatedAt`,`deletedAt`,`isPublic`,`totalFiles`,`totalFolders`,`type`,`shared`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
