/*
 * Holds two shared camera defaults: a state created by createIntState(0), and the OPTIONAL option
 * priority.
 */
package unnamed

object CameraDefaults {
    val DEFAULT_SETTINGS: ReferenceCounter = createIntState(0)
    val DEFAULT_IMPLEMENTATION_MODE: androidx.camera.core.impl.Config.OptionPriority = androidx.camera.core.impl.Config.OptionPriority.OPTIONAL
}
