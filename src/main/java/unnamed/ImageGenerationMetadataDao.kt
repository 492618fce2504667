/*
 * Implements MetadataDao on a Room database for the image_generation_metadata table. It offers one
 * insert-or-replace, two readers that return every row newest first, a row count, a delete-all and
 * a delete of the single oldest row. Each column is written and read by position or name. The
 * modifiers, references and cinematographer columns are stored as text through three converters:
 * two held as fields and one called statically. observeAll wraps its query in a Flow that Room
 * reruns when the table changes. The suspend methods each run one statement on a connection from
 * performSuspending and close it in a finally block.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.daltarel.freepik.features.collections.framework.local.room.ImageReferenceTaggedListTypeConverter
import kotlinx.coroutines.flow.Flow

/**
 * Every query and the insert adapter run against this database; apart from it, the instance holds
 * only the two converter instances and the insert adapter.
 */
class ImageGenerationMetadataDao(
    private val __db: RoomDatabase
) : MetadataDao {
  /**
   * Turns the references list into text and back. When its toJson result is null, column 9 is
   * bound as SQL NULL, and a NULL column is passed back to fromJson as null.
   */
  private val __imageReferenceTaggedListTypeConverter: ImageReferenceTaggedListTypeConverter =
      ImageReferenceTaggedListTypeConverter()

  /**
   * Converts the cinematographer value for column 10. A null string from fromCinematographer is
   * bound as SQL NULL, and a NULL column reaches toCinematographer as null.
   */
  private val __cinematographerTypeConverter: CinematographerTypeConverter =
      CinematographerTypeConverter()

  /**
   * Built once per DAO and reused by insert. It binds one entity to the eleven placeholders of the
   * statement below.
   */
  private val __insertAdapterOfImageGenerationMetadataEntity:
      EntityInsertAdapter<ImageGenerationMetadataEntity> = object :
      EntityInsertAdapter<ImageGenerationMetadataEntity>() {
    // nullif(?, 0) sends NULL instead of an id of 0, which leaves key assignment to the database.
    // With OR REPLACE, a row whose key conflicts with an existing row replaces that row.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `image_generation_metadata` (`id`,`mode`,`prompt`,`aspectRatio`,`width`,`height`,`resolution`,`modifiers`,`references`,`cinematographer`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    // Placeholder indexes are 1-based and must follow the column list in createQuery. For example,
    // index 9 is references and index 11 is createdAt.
    override fun bind(statement: SQLiteStatement, entity: ImageGenerationMetadataEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.mode)
      statement.bindText(3, entity.prompt)
      statement.bindText(4, entity.aspectRatio)
      // Width and height widen from Int to Long because SQLite integers bind as Long; both readers
      // narrow them back with toInt.
      statement.bindLong(5, entity.width.toLong())
      statement.bindLong(6, entity.height.toLong())
      // bindText needs a non-null String, so each nullable value is checked first and bound as SQL
      // NULL when absent.
      val _tmpResolution: String? = entity.resolution
      if (_tmpResolution == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpResolution)
      }
      // Modifiers are non-null in the entity, so their converted text is bound without a null
      // check.
      statement.bindText(8, ModifierListTypeConverter.fromModifierList(entity.modifiers))
      val _tmp_1: String? =
          __imageReferenceTaggedListTypeConverter.toJson(entity.references)
      if (_tmp_1 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_1)
      }
      val _tmp_2: String? = __cinematographerTypeConverter.fromCinematographer(entity.cinematographer)
      if (_tmp_2 == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmp_2)
      }
      statement.bindLong(11, entity.createdAt)
    }
  }

  /**
   * Runs the query when the Flow is collected and again whenever Room reports a write to
   * image_generation_metadata. Each run emits the full list, ordered by descending createdAt.
   */
  override fun observeAll(): Flow<List<ImageGenerationMetadataEntity>> {
    val _sql: String = "SELECT * FROM image_generation_metadata ORDER BY createdAt DESC"
    return createFlow(__db, false, arrayOf("image_generation_metadata")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once per query, not once per row;
        // getColumnIndexOrThrow fails if the result lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
        val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfReferences: Int = getColumnIndexOrThrow(_stmt, "references")
        val _columnIndexOfCinematographer: Int = getColumnIndexOrThrow(_stmt, "cinematographer")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<ImageGenerationMetadataEntity> = mutableListOf()
        // step returns true for each row and false at the end, so an empty table yields an empty
        // list.
        while (_stmt.step()) {
          val _item: ImageGenerationMetadataEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpPrompt: String
          _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
          val _tmpAspectRatio: String
          _tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpResolution: String?
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          }
          val _tmpModifiers: List<CreationModifier>
          // The modifiers column is read without a null check, matching its non-null binding on
          // insert.
          _tmpModifiers = ModifierListTypeConverter.toModifierList(_stmt.getText(_columnIndexOfModifiers))
          val _tmpReferences: List<TaggedImageReference>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReferences)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReferences)
          }
          // A NULL column reaches the converter as null and reads back as a null list.
          _tmpReferences = __imageReferenceTaggedListTypeConverter.fromJson(_tmp)
          val _tmpCinematographer: CinematographerView?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCinematographer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCinematographer)
          }
          _tmpCinematographer = __cinematographerTypeConverter.toCinematographer(_tmp_1)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Arguments are passed by position, so their order must match the parameters of the
          // entity constructor.
          _item =
              ImageGenerationMetadataEntity(_tmpId,_tmpMode,_tmpPrompt,_tmpAspectRatio,_tmpWidth,_tmpHeight,_tmpResolution,_tmpModifiers,_tmpReferences,_tmpCinematographer,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // converter throws.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row inside a write transaction, so a collector of observeAll then receives an
   * empty list.
   */
  override suspend fun delete() {
    val _sql: String = "DELETE FROM image_generation_metadata"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as observeAll, but runs once as a read-only suspend call
   * outside a transaction.
   */
  override suspend fun getAll(): List<ImageGenerationMetadataEntity> {
    val _sql: String = "SELECT * FROM image_generation_metadata ORDER BY createdAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
        val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfModifiers: Int = getColumnIndexOrThrow(_stmt, "modifiers")
        val _columnIndexOfReferences: Int = getColumnIndexOrThrow(_stmt, "references")
        val _columnIndexOfCinematographer: Int = getColumnIndexOrThrow(_stmt, "cinematographer")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<ImageGenerationMetadataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ImageGenerationMetadataEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpPrompt: String
          _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
          val _tmpAspectRatio: String
          _tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpResolution: String?
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          }
          val _tmpModifiers: List<CreationModifier>
          _tmpModifiers = ModifierListTypeConverter.toModifierList(_stmt.getText(_columnIndexOfModifiers))
          val _tmpReferences: List<TaggedImageReference>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReferences)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReferences)
          }
          _tmpReferences = __imageReferenceTaggedListTypeConverter.fromJson(_tmp)
          val _tmpCinematographer: CinematographerView?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCinematographer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCinematographer)
          }
          _tmpCinematographer = __cinematographerTypeConverter.toCinematographer(_tmp_1)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              ImageGenerationMetadataEntity(_tmpId,_tmpMode,_tmpPrompt,_tmpAspectRatio,_tmpWidth,_tmpHeight,_tmpResolution,_tmpModifiers,_tmpReferences,_tmpCinematographer,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most one row: the row with the smallest createdAt. Among tied rows SQLite picks
   * which one goes, and on an empty table nothing is removed.
   */
  override suspend fun deleteOldest() {
    val _sql: String =
        "DELETE FROM image_generation_metadata WHERE id IN (SELECT id FROM image_generation_metadata ORDER BY createdAt ASC LIMIT 1)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) yields one row even on an empty table, so the 0 branch only covers a step that
   * returns no row. The Long result is narrowed to Int.
   */
  override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM image_generation_metadata"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the insert in a write transaction and returns the row id that insertAndReturnId reports
   * for the inserted or replacing row.
   */
  override suspend fun insert(entity: ImageGenerationMetadataEntity): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfImageGenerationMetadataEntity.insertAndReturnId(_connection, entity)
    }
  }
}
