/*
 * Holds a single CrashConfig, built once from a CrashConfigSource when the object is first
 * initialized.
 */
package unnamed

object DefaultConfigHolder {
    val defaultConfig: CrashConfig

    init {
        val source = CrashConfigSource(12)
        defaultConfig = CrashConfig(source, 1)
    }
}
