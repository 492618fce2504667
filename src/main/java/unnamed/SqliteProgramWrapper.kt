/*
 * Adapts a SQLiteProgram to ProtoWriter by forwarding each write to the matching bind call with
 * the same index, so writers fill statement parameters directly. Indices follow SQLite's 1-based
 * parameter positions. Every member is final, so subclasses cannot redirect the bindings.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteProgramWrapper(
    val program: SQLiteProgram
) : ProtoWriter {
    final override fun writeString(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun close() {
        program.close()
    }

    final override fun writeDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    final override fun writeLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun writeBytes(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    final override fun writeNull(index: Int) {
        program.bindNull(index)
    }

    final override fun clearBindings() {
        program.clearBindings()
    }
}
