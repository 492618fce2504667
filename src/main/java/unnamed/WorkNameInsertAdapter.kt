/*
 * Supplies the SQL and the bindings for inserting a work name row. Duplicates are silently
 * ignored.
 */
package unnamed

class WorkNameInsertAdapter(variant: Byte) : InsertAdapter(variant) {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"

  public override fun bind(statement: SqlStatement, entity: Any) {
    // The entity must be a NameValuePair; any other type throws ClassCastException here.
    val workName = entity as NameValuePair
    statement.bindText(1, workName.name)
    statement.bindText(2, workName.work_spec_id)
  }
}
