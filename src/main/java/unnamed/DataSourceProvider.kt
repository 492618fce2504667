/*
 * A single-method interface, usable as a lambda, that supplies a SqliteConnection.
 */
package unnamed

fun interface DataSourceProvider {

    fun getDataSource(): SqliteConnection
}
