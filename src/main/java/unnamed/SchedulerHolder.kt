/*
 * Holds two shared instances, each created once when the object is first accessed.
 */
package unnamed

object SchedulerHolder {
    val DEFAULT_CONFIG = SwitchableProvider(JsonSerializerFactory())
    val SHARED_STORE = SharedViewModelFactory()
}
