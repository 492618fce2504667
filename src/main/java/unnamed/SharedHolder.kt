/*
 * Holds one AndroidSdkUtils instance, created when SharedHolder first loads.
 */
package unnamed

object SharedHolder {
	val INSTANCE: AndroidSdkUtils = AndroidSdkUtils()
}
