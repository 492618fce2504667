/*
 * Writes SystemIdInfo rows, replacing any row that conflicts on a key, and binds the three columns
 * in the order they are listed.
 */
package unnamed

public class SystemIdInfoInsertAdapter : AbstractRowEncoder<SystemIdInfo>() {
  override fun insertSql(): String = "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"

  override fun bindRow(statement: Statement, entity: SystemIdInfo) {
    statement.setString(1, entity.workSpecId)
    // Both integer fields are widened to Long for binding.
    statement.setLong(2, entity.generation.toLong())
    statement.setLong(3, entity.systemId.toLong())
  }
}
