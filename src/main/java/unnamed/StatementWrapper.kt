/*
 * Adapts a SQLiteStatement to StatementExecutor, handing it to the SqliteProgramWrapper base and
 * running execute on it directly.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

internal class StatementWrapper(
    private val statement: SQLiteStatement
) : SqliteProgramWrapper(statement), StatementExecutor {
    override fun execute() {
        statement.execute()
    }
}
