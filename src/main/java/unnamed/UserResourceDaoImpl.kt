/*
 * Keeps collected resource ids in user_resources_collected_table, offering single and bulk inserts
 * that replace on conflict, a bulk delete, and a Flow of all rows. Each write runs through
 * performSuspending as a writable transaction, and Room re-runs the getAll query after writes to
 * that table.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class UserResourceDaoImpl(database: RoomDatabase) :
		UserResourceDao {
	val __db: RoomDatabase = database

	val __insertAdapterOfUserResourceEntity: EntityInsertAdapter<UserResourceEntity> = object
		: EntityInsertAdapter<UserResourceEntity>() {
		// INSERT OR REPLACE makes re-inserting a clashing id replace the stored row instead of
		// failing.
		override fun createQuery(): String = "INSERT OR REPLACE INTO `user_resources_collected_table` (`id`) VALUES (?)"

		override fun bind(statement: SQLiteStatement, entity: UserResourceEntity) {
			statement.bindLong(1, entity.id.toLong())
		}
	}

	private val __deleteAdapterOfUserResourceEntity: EntityDeleteOrUpdateAdapter<UserResourceEntity>
			= object : EntityDeleteOrUpdateAdapter<UserResourceEntity>() {
		override fun createQuery(): String = "DELETE FROM `user_resources_collected_table` WHERE `id` = ?"

		override fun bind(statement: SQLiteStatement, entity: UserResourceEntity) {
			statement.bindLong(1, entity.id.toLong())
		}
	}

	/**
	 * Returns the rowid SQLite reports for the inserted row; when an id clashes, the old row is
	 * replaced and the new row's rowid comes back.
	 */
	override suspend fun insert(resource: UserResourceEntity): Long = performSuspending(__db, false, true)
	{ _connection ->
		var _result: Long =
				__insertAdapterOfUserResourceEntity.insertAndReturnId(_connection, resource)
		_result
	}

	override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
		val _sql: String = "DELETE FROM user_resources_collected_table"
		val _stmt: SQLiteStatement = _connection.prepare(_sql)
		try {
			_stmt.step()
		} finally {
			_stmt.close()
		}
	}

	/**
	 * Rows are written in list order inside one transaction, so a failure part way leaves none of
	 * them stored; an empty list writes nothing.
	 */
	override suspend fun insertAll(list: ArrayList<UserResourceEntity>): Unit =
			performSuspending(__db, false, true) { _connection ->
		__insertAdapterOfUserResourceEntity.insert(_connection, list)
	}

	override fun getAll(): Flow<List<UserResourceEntity>> {
		val _sql: String = "SELECT * FROM user_resources_collected_table"
		// Runs outside a transaction and emits a fresh list, possibly empty, each time the table
		// is invalidated, holding one UserResourceEntity per row.
		return createFlow(__db, false, arrayOf("user_resources_collected_table")) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
				val _result: MutableList<UserResourceEntity> = mutableListOf()
				while (_stmt.step()) {
					val _item: UserResourceEntity
					val _tmpId: Int
					_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
					_item = UserResourceEntity(_tmpId)
					_result.add(_item)
				}
				_result
			} finally {
				_stmt.close()
			}
		}
	}
}
