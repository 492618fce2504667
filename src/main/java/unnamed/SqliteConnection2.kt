/*
 * Adapts a SupportDatabase to SqliteConnection; close and inTransaction2 delegate directly to it.
 * prepare classifies each SQL string by the first three uppercase letters after leading whitespace
 * and comments are skipped. Transaction control, journal_mode assignments, row-returning queries
 * and everything else each get a different SupportStatement wrapper over the same connection.
 */
package unnamed

import kotlin.math.min

class SqliteConnection2(val connection: SupportDatabase) : SqliteConnection {
    override fun close() {
        connection.close()
    }

    override fun inTransaction2(): Boolean {
        return connection.inTransaction()
    }

    override fun prepare(sql: String): Statement {
        // Fails with error code 21 before any parsing if the connection is not open.
        if (!connection.isOpen()) {
            throwSqlError(21, "connection is closed")
        }
        val upperSql = sql.trim().toString().uppercase()
        var index = 0
        // Stopping two before the end keeps the index + 1 lookahead in bounds; text shorter than
        // two characters is never scanned, so it gets no token and becomes an OtherStatement.
        val end = upperSql.length - 2
        var startIdx = -1
        if (end >= 0) {
            // Find the first character that is neither whitespace nor inside a comment.
            loop@ while (index < end) {
                val ch = upperSql[index]
                // Any character at or below a space counts as whitespace.
                if (ch > ' ') {
                    if (ch == '-') {
                        if (upperSql[index + 1] != '-') {
                            startIdx = index
                            break
                        }
                        // Skip a line comment up to the end of the line.
                        index = upperSql.indexOf('\n', index + 2)
                        // A line comment with no newline after it ends the scan with no token.
                        if (index < 0) {
                            break
                        }
                    } else {
                        if (ch == '/' && upperSql[index + 1] == '*') {
                            // Skip a block comment up to its closing "*/".
                            var star = index + 1
                            do {
                                star = upperSql.indexOf('*', star + 1)
                                if (star < 0) {
                                    break@loop
                                }
                            } while (star + 1 < end && upperSql[star + 1] != '/')
                            index = star + 2
                            continue
                        }
                        startIdx = index
                        break
                    }
                }
                index++
            }
        }
        // For example, "-- note\nSELECT 1" skips the comment to the newline at 7, moves to 8, and
        // yields "SEL".
        val operationToken = if (startIdx in 0..upperSql.length) {
            upperSql.substring(startIdx, min(startIdx + 3, upperSql.length))
        } else {
            null
        }
        if (operationToken == null) {
            return SupportStatement.OtherStatement(connection, sql)
        }
        val desiredBegin = when (operationToken) {
            "BEG" -> when {
                // EXCLUSIVE is checked before IMMEDIATE anywhere in the text; neither keyword
                // means a deferred begin.
                upperSql.contains("EXCLUSIVE") -> TransactionMode.BEGIN_EXCLUSIVE
                upperSql.contains("IMMEDIATE") -> TransactionMode.BEGIN_IMMEDIATE
                else -> TransactionMode.BEGIN_DEFERRED
            }
            "COM", "END" -> TransactionMode.END
            "ROL" -> if (" TO " in upperSql) {
                null
            } else {
                TransactionMode.ROLLBACK
            }
            else -> null
        }
        if (desiredBegin != null) {
            return SupportStatement.TransactionStatement(connection, sql, desiredBegin)
        }
        var checkPragma = operationToken == "PRA"
        if (checkPragma) {
            val sqlLower = upperSql.lowercase()
            checkPragma = "=" in sqlLower.substringAfter("journal_mode", "")
        }
        if (checkPragma) {
            val readOnly = SupportStatement.RowStatement(connection, sql)
            return SupportStatement.JournalModeStatement(connection, sql, readOnly)
        }
        val isReadOnly = operationToken == "PRA" || operationToken == "SEL" || operationToken == "WIT"
        return if (isReadOnly) {
            SupportStatement.RowStatement(connection, sql)
        } else {
            SupportStatement.OtherStatement(connection, sql)
        }
    }
}
