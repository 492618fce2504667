/*
 * Closeable row cursor: set parameters by index, step through rows reading columns, then reset or
 * clear bindings for reuse.
 */
package unnamed

interface Statement : AutoCloseable {
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String

    fun step(): Boolean
    fun getLong(index: Int): Long
    fun getDouble(index: Int): Double
    fun getString(index: Int): String
    fun getBlob(index: Int): ByteArray
    /**
     * Reads column 0 as a long; any nonzero value is true.
     */
    fun getBoolean(): Boolean = getLong(0) != 0L

    fun reset()
    fun clearBindings()

    fun isNull(index: Int): Boolean
    fun bindNull(index: Int)

    fun setLong(index: Int, value: Long)
    fun setDouble(index: Int, value: Double)
    fun setString(index: Int, value: String)
    fun setBlob(index: Int, value: ByteArray)
}
