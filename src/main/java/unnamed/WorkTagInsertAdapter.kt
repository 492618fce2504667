/*
 * Writes WorkTag rows, skipping rows that conflict with an existing one, and binds the tag before
 * the work spec id.
 */
package unnamed

public class WorkTagInsertAdapter : AbstractRowEncoder<WorkTag>() {
  override fun insertSql(): String = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"

  override fun bindRow(statement: Statement, entity: WorkTag) {
    statement.setString(1, entity.tag)
    statement.setString(2, entity.workSpecId)
  }
}
