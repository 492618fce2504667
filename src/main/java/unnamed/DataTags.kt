/*
 * Exposes one shared log tag, built with WorkManager's Logger prefix helper, as a static Java
 * field.
 */
package unnamed

object DataTags {
    @JvmField
    val dataTag = androidx.work.Logger.tagWithPrefix("Data")
}
