/*
 * Base for a screen component with type id, title and description. Each lifecycle callback
 * receives a database connection, and the component can produce a snapshot of enabled state and
 * label, possibly without a connection.
 */
package unnamed

abstract class ScreenComponent (
    val typeId: Int,
    val title: String,
    val description: String,
): ScreenCallbacks {

    abstract fun onCreate(connection: DatabaseConnection)

    abstract fun onStart(connection: DatabaseConnection)

    abstract fun onResume(connection: DatabaseConnection)

    abstract fun onPause(connection: DatabaseConnection)

    abstract fun onStop(connection: DatabaseConnection)

    abstract fun onDestroy(connection: DatabaseConnection)


    abstract fun createSnapshot(connection: DatabaseConnection?): ScreenSnapshot

    class ScreenSnapshot(
        val isEnabled: Boolean,
        val label: String,
    )

}
