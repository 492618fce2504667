/*
 * One shared SwitchableProvider, built once from a DispatcherFactory and reused by every caller in
 * the process.
 */
package unnamed

object SharedDispatcherHolder {
    @JvmField
    val sharedInstance: SwitchableProvider = SwitchableProvider(DispatcherFactory(15.toByte()), 1.toByte())
}
