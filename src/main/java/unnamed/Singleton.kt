/*
 * Declares an empty object with a single shared instance.
 */
package unnamed

object Singleton
