/*
 * Writes a Preference row, binding key to the first placeholder and value to the second; an
 * existing key is replaced.
 */
package unnamed

internal class PreferenceInsertAdapter : AppConnectionContinuationWrapper<Preference>() {

    override fun insertSql(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bindRow(statement: Statement, entity: Preference) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.value)
    }
}
