package unnamed

/**
 * Injected into the email login / sign-up host (its tool picker launcher, [ToolPickerLauncher]);
 * the host reads none of its members.
 */
open class LazyHelper
