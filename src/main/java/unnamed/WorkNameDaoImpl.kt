/*
 * Database access for work names. insert stores a name and work spec pair through the insert
 * adapter, and getWorkNames returns the distinct names recorded for one work spec id. Both calls
 * block on the database.
 */
package unnamed

class WorkNameDaoImpl(@JvmField val __db: WorkDatabase2) : WorkNameDao {
  @JvmField val __insertAdapterOfWorkName = WorkNameInsertAdapter(8)

  public override fun insert(workName: NameValuePair) {
    RoomDbHelper.performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfWorkName.insert(_connection, workName)
    }
  }

  public override fun getWorkNames(id: String): List<String> {
    val _sql: String = "SELECT DISTINCT `name` FROM workname WHERE work_spec_id=?"
    return RoomDbHelper.performBlocking(__db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      // The finally block closes the statement even if binding or stepping throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        buildList {
          // Each step yields one row, so an id with no rows gives an empty list.
          while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }
}
